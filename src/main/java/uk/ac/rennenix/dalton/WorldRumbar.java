package uk.ac.rennenix.dalton;

import java.util.Random;

/**
 * This is a vaccum cleaner robot on a 25x20 grid.
 *
 */
public class WorldRumbar extends World {

	CleaningRobot pixel;
	
	public WorldRumbar(int seed ) {
		super( seed);
		resetWorld(seed);
	}

	@Override
	public Robot getRobot() {
		return pixel;
	}
	
	public float isClean() {
		int clean = 0;
		int dirty = 0;
		for (int h=0; h < kHOZMAX; ++h) {
			for (int v = 0; v < kVERTMAX; ++v) {
				if (grid[h][v] == kSand) {
					++clean;
				}
				if (grid[h][v] == kSpace) {
					++dirty;
				}
			}
		}
		assert clean + dirty != 0;
		float per = ((float)clean) / (clean + dirty);
		return per;
	}
	
	boolean makeRooms() {
		int pos = 1;
		int vert = 1;
		int rooms = 0;
		do {
			int WID = dice.nextInt(8) + 1;
			int HID = dice.nextInt(8) + 1;
			for (int a = 0; a < HID; a++) {
				for (int b = 0; b < WID; b++) {
					if ((pos + a) >= kHOZMAX - 1) return false;
					if ((vert + b) >= kVERTMAX - 1) return false;
					grid[pos + a][vert + b] = World.kSpace;
				}
			}
			pos = pos + HID - 1;
			vert = vert + WID - 1;
		} while (++rooms < 5);
		return true;
	}

	@Override
	void makeGrid(int seed) {
		float zoff = 4;
		// Iniitalise the array
		grid = new int[kHOZMAX][kVERTMAX];
		
		if (dice == null)
			dice = new Random(seed);
		dice.setSeed(seed); // the rooms come from this seed, not the last one
		boolean validBuild = true;
		do {
			for (int h = 0; h < kHOZMAX; h++) {
				for (int v = 0; v < kVERTMAX; v++) {
					grid[h][v] = World.kSolid;
				}
			}
			validBuild = makeRooms();
		} while (!validBuild);
		dice.setSeed(seed);

		pixel = new CleaningRobot(kSTART_H, kSTART_V, this);
	}
	
	@Override
	public void resetWorld(int seed) {
		makeGrid(seed+2);
	}

	@Override
	public boolean hasGotAllTreasure()
	{
		return isClean() > 0.9f;
	}

	private class CleaningRobot extends  RobotWorking implements Robot {
		CleaningRobot(int row, int col, World where) {
		super(row, col, where);		
	}

		@Override
		public void reclean() {
			dig();
		}
		@Override
		public void dig() {
		int[][] dir = { { 0,-1 },
				{ 1, 0 },
				{ 0, 1 },
				{-1, 0 }
		};
		int newHoz = h + dir[ direction][0];
        int newVret =v + dir[ direction][1];
        if ( w.isValidCell( newHoz, newVret ) ) {
            if ( w.grid[newHoz][newVret] == kSand ) {
            	w.grid[h][v] = kSand;
                h = newHoz;
                v = newVret;
                return;
            }
            messge = "(not moving) Nothing to dig";
            messgeCountDown = 5;
        }
	}

	@Override
	public void forward() {
		int[][] dir = { { 0,-1 },
                { 1, 0 },
                { 0, 1 },
                {-1, 0 }
        };
        int newHoz = h + dir[ direction][0];
        int newVret =v + dir[ direction][1];
        if ( w.isValidCell( newHoz, newVret ) ) {
            if ( w.grid[newHoz][newVret] == kSand ) {
                messge = "ALREADY CLEAN";
                messgeCountDown = 5;
                return;
            }
            if (( w.grid[newHoz][newVret] == kSolid )|| ( w.grid[newHoz][newVret] == kSolid2 )) {
                messge = "NOT MOVING:I'm BLOCKED!";
                messgeCountDown = 5;
            	return;
            }
            w.grid[h][v] = kSand;
            h = newHoz;
            v = newVret;
            messge = "OK";
            if ( h == kTARGET_H && v == kTARGET_V ) {
            	messge = "MISSON COMPLETE!!! WELL DONE";
            	System.out.println( messge );
            }
            return;
        } else {
            messge = "NO not off the end! ";
            messgeCountDown = 5;
        }
		
	}
}

}
