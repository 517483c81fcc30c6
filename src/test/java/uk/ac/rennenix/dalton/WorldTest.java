/*
 * Checks World and WorldRumbar directly. A seed fixes the grid, forward and dig follow the cell
 * types, treasure is collected, draw maps each cell to its tone, and moving the cleaning robot
 * raises isClean.
 */
package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldTest {

    @Test
    public void oneSeedGivesOneGridAndItsTargetCanBeReached() {
        World world = new World(2026);
        assertArrayEquals(new World(2026).grid, world.grid);
        // The depth-first seek from Assessment1Test must reach the target on this seed's grid.
        assertTrue(Assessment1Test.Student.seek(world.getRobot(), new boolean[25][20]));
        assertTrue(world.hasReachedTarget());
    }

    @Test
    public void forwardStopsAtSolidAndAtSandUntilDigAndCountsTreasure() {
        World world = new World(2026);
        Robot robot = world.getRobot(); // at (1, 1), facing right
        // A solid cell keeps the robot in place, and a sand cell does too until dig moves the
        // robot onto it.
        world.grid[2][1] = World.kSolid;
        robot.forward();
        assertEquals(1, robot.getH());
        world.grid[2][1] = World.kSand;
        robot.forward();
        assertEquals(1, robot.getH());
        robot.dig();
        assertEquals(2, robot.getH());

        // Treasure entries at (3, 1) and (4, 1): walking over both collects them and leaves the
        // cells as space.
        world.myTreasure = new int[][] {{3, 1, 0}, {4, 1, 0}, {0, 0, 1}};
        world.grid[3][1] = World.kTREASURE;
        world.grid[4][1] = World.kTREASURE;
        robot.forward();
        robot.forward();
        assertEquals(4, robot.getH());
        assertTrue(world.hasGotAllTreasure());
        assertEquals(World.kSpace, world.grid[3][1]);
    }

    @Test
    public void drawGivesEachCellItsTone() {
        World world = new World(2026);
        int[] pixels = new int[25 * 20];
        world.draw(pixels);
        for (int v = 0; v < 20; v++) {
            for (int h = 0; h < 25; h++) {
                // Pixels run row by row, 25 to a row, so the cell at h 3, v 2 is pixel 53.
                assertEquals(world.tones[world.grid[h][v]], pixels[v * 25 + h]);
            }
        }
    }

    @Test
    public void resettingTheRoomsGivesTheNewSeedsRooms() {
        WorldRumbar rooms = new WorldRumbar(2026);
        rooms.resetWorld(99);
        assertArrayEquals(new WorldRumbar(99).grid, rooms.grid);
    }

    @Test
    public void movingTheCleaningRobotRaisesIsClean() {
        WorldRumbar rooms = new WorldRumbar(2026);
        float before = rooms.isClean();
        Robot robot = rooms.getRobot();
        // Tries forward on each of the four headings; the cells it reaches must raise isClean
        // above its starting value.
        for (int turn = 0; turn < 4; turn++, robot.turnRight()) {
            robot.forward();
        }
        assertTrue(rooms.isClean() > before);
    }
}
