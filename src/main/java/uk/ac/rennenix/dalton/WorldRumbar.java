/*
 * A cleaning variant of World. The grid starts solid, with five chained rectangular rooms carved
 * out as kSpace, and the robot is a CleaningRobot that turns each cell it leaves into kSand, which
 * here counts as clean. isClean gives the share of kSand among kSand and kSpace cells, and
 * hasGotAllTreasure passes once that share exceeds 0.9. The World constructor already calls
 * resetWorld, which dispatches to this class's override, and the constructor here then calls it
 * again with the same seed.
 */
package uk.ac.rennenix.dalton;

import java.util.Random;

/**
 * This is a vaccum cleaner robot on a 25x20 grid.
 *
 */
public class WorldRumbar extends World {

	CleaningRobot cleaner;
	
	public WorldRumbar(int seed ) {
		super( seed);
		resetWorld(seed);
	}

	@Override
	public Robot getRobot() {
		return cleaner;
	}
	
	/**
	 * For example, 90 kSand and 10 kSpace cells give 0.9; solid cells are not counted.
	 */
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
		return ((float)clean) / (clean + dirty);
	}
	
	/**
	 * Each room is 1 to 8 cells wide and tall and starts at the previous room's last column and
	 * row, so consecutive rooms share a corner cell. From (1,1), a width of 4 covers columns 1 to
	 * 4, and the next room starts at column 4. Any cell reaching the last column or row rejects
	 * the build, which keeps a solid border.
	 */
	boolean makeRooms() {
		int hoz = 1;
		int vert = 1;
		int rooms = 0;
		do {
			int height = dice.nextInt(8) + 1;
			int width = dice.nextInt(8) + 1;
			for (int a = 0; a < width; a++) {
				for (int b = 0; b < height; b++) {
					if ((hoz + a) >= kHOZMAX - 1) return false;
					if ((vert + b) >= kVERTMAX - 1) return false;
					grid[hoz + a][vert + b] = World.kSpace;
				}
			}
			hoz = hoz + width - 1;
			vert = vert + height - 1;
		} while (++rooms < 5);
		return true;
	}

	@Override
	void makeGrid(int seed) {
		// Initialise the array
		grid = new int[kHOZMAX][kVERTMAX];
		
		if (dice == null)
			dice = new Random(seed);
		dice.setSeed(seed); // the rooms come from this seed, not the last one
		boolean validBuild = true;
		// Each retry refills every cell with kSolid, so a rejected partial build leaves nothing
		// behind; dice is not reseeded between retries, so each try draws new sizes.
		do {
			for (int h = 0; h < kHOZMAX; h++) {
				for (int v = 0; v < kVERTMAX; v++) {
					grid[h][v] = World.kSolid;
				}
			}
			validBuild = makeRooms();
		} while (!validBuild);
		// Reseeding here puts dice back at the start of the seed's sequence for later draws.
		dice.setSeed(seed);

		cleaner = new CleaningRobot(kSTART_V, kSTART_H, this);
	}
	
	@Override
	public void resetWorld(int seed) {
		makeGrid(seed+2);
	}

	@Override
	public boolean hasGotAllTreasure()
	{
		// The test is strictly greater, so exactly 90% clean does not pass.
		return isClean() > 0.9f;
	}

	private class CleaningRobot extends  RobotWorking {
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
        int newVert =v + dir[ direction][1];
        if ( w.isValidCell( newHoz, newVert ) ) {
            if ( w.grid[newHoz][newVert] == kSand ) {
            	// Digging onto a clean cell also marks the cell being left as clean.
            	w.grid[h][v] = kSand;
                h = newHoz;
                v = newVert;
                return;
            }
            message = "(not moving) Nothing to dig";
            messageCountDown = 5;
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
        int newVert =v + dir[ direction][1];
        if ( w.isValidCell( newHoz, newVert ) ) {
            // forward only enters kSpace cells; clean cells have to be entered with dig.
            if ( w.grid[newHoz][newVert] == kSand ) {
                message = "ALREADY CLEAN";
                messageCountDown = 5;
                return;
            }
            if (( w.grid[newHoz][newVert] == kSolid )|| ( w.grid[newHoz][newVert] == kSolid2 )) {
                message = "NOT MOVING:I'm BLOCKED!";
                messageCountDown = 5;
            	return;
            }
            w.grid[h][v] = kSand;
            h = newHoz;
            v = newVert;
            message = "OK";
            if ( h == kTARGET_H && v == kTARGET_V ) {
            	message = "MISSON COMPLETE!!! WELL DONE";
            	System.out.println( message );
            }
            return;
        } else {
            message = "NO not off the end! ";
            messageCountDown = 5;
        }
		
	}
}

}
