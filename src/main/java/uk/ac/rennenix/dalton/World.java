package uk.ac.rennenix.dalton;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Cells are indexed grid[h][v], column first. Each cell value is also an index into tones.
 */
public class World implements WorldInterface {
    /**
     * The number of columns on the grid.
     */
    public final int kHOZMAX = 25;
    /**
     * The number of row on the grid.
     */
    public final int kVERTMAX = 20;
    final int kSTART_H = 1;        // The column the robot starts on (horizontal).
    final int kSTART_V = 1;        // The row the robot starts on (vertical).
    final int kTARGET_H = 23;      // The column the target is on  (horizontal).
    final int kTARGET_V = 18;      // The row the target is on      (vertical).
    final int kMAX_DEPTH = 501;    // The maximum depth to check. Used inside the world to calculate the path.
    /**
     * Value that represents a solid cell. The robot cannot pass it.
     */
    public static final int kSolid = 4;
    /**
     * Blocks movement and path finding exactly like kSolid.
     */
    public static final int kSolid2 = 5;
    /**
     * Value that represents a sand cell. The robot has to dig to move onto it.
     * If there is no path from the start to the target the grid is regenerated (when the random number changes).
     */
    public static final int kSand = 3;
    /**
     * Value that represents a space cell (the equivalent of a blank space that the robot can walk on).
     */
    public static final int kSpace = 2;
    /**
     * Also the tones index used to draw a treasure cell.
     */
    public static final int kTREASURE = 7;
    /**
     * Distance of each cell from the start, used to check the grid can be solved.
     * It is reset each time the grid changes and is initially filled with kMAX_DEPTH.
     */
    private int[][] depthGrid = new int[kHOZMAX][kVERTMAX];
    /**
     * The grid the robot will travel on.
     */
    int[][] grid = new int[kHOZMAX][kVERTMAX];
    /**
     * One row per treasure: column, row, and a collected flag (0 or 1). Three rows allow at most
     * three treasures.
     */
    int[][] myTreasure = { { 0, 0, 0},
                           { 1, 1, 0},
                           { 2, 2, 0}
    };

    RobotWorking myRobot;
    Random dice;

    private class Place {
        public int x;
        public int y;
        public Place(int X, int Y) {
            x = X;
            y = Y;
        }
    }

    /**
     * Constructor for the world. Create a grid and positions the robot on it at the start.
     *
     * @param seed used to generate the grid. This is the same as the seed input to the Random() constructor.
     */
    public World(int seed) {
        // The grid has to allow the robot to reach the target, which is
        // checked using "depthGrid" to calulate the path.
        resetWorld(seed);
    }

    /**
     * Returns the horizontal ( hoz ) location of the target (terget-hoz)
     * @return the column
     */
    public int getkTARGET_H() {
        return kTARGET_H;
    }

    /**
     * Returns the vertical ( vert ) location of the target (terget-vert)
     * @return the row
     */
    public int getkTARGET_V() {
        return kTARGET_V;
    }

    /**
     * Returns if the robot is on the target square.
     * @return true if you were on the target, else false
     */
    public boolean hasReachedTarget() {
        return (myRobot.getH() == kTARGET_H) && (myRobot.getV() == kTARGET_V);
    }

    /**
     * Returns if the robot has left the start square.
     * @return true if the robot is not at the start position, else false.
     */
    public boolean hasLeftStart() {
        return (myRobot.getH() != kSTART_H) || (myRobot.getV() != kSTART_V);
    }

    /**
     * Used by Assessment to determine if enough treasure squres were found.
     * @return true if the robot found at least two treasure squares, else false.
     */
    public boolean hasGotAllTreasure() {
        return (myRobot.getTreasureCount( ) >= 2);
    }

    /**
     * Resets the world with a new grid and places the robot on the start square.
     * @param seed for the pseudo-random number generator.
     */
    void makeGrid(int seed) {
        // Scales the 0..2 coordinate range to 0..8 in noise space.
        float zoff = 4;
        // Initialise the array
        grid = new int[kHOZMAX][kVERTMAX];
        depthGrid = new int[kHOZMAX][kVERTMAX];
        if (dice == null)
            dice = new Random(seed);
        PerlinNoise pn = new PerlinNoise(dice);
        for ( int v=0; v < kVERTMAX; v++ ) {
            float y = map(v, 0,kVERTMAX, 0,2 );
            for (int h=0; h < kHOZMAX; h++ ) {
                float x = map(h, 0,kHOZMAX, 0,2 );
                float p = pn.noise(x*zoff, y*zoff, 1);
                // Maps noise from -0.5..0.8 onto 0..7. For example 0.15 gives 3.5, which floors to
                // 3 (kSand).
                p = map(p, -0.5f, 0.8f, 0, tones.length-2);
                // Clamping keeps noise outside -0.5..0.8 inside the 0..7 index range.
                grid[h][v] = (int)Math.floor(constrain(p,0,tones.length-2));
                depthGrid[h][v] = kMAX_DEPTH; // Used to solve the depth problem
            }
        }

        // Reseeding makes the solid cells depend only on the seed. The noise above depends on the
        // generator's earlier state.
        dice.setSeed(seed);
        for ( int a = 0; a < 60; a++ ) {
            // Column is 0..23 and row is 0..18, so the last column and last row never get a random
            // solid.
            int x = dice.nextInt(  kHOZMAX-1 );
            int y = dice.nextInt(  kVERTMAX-1 );
            grid[x][y] = kSolid;
        }
        // Start and target get value 8, the last tone, which no noise cell can have.
        grid[kSTART_H][kSTART_V] = tones.length - 1;
        grid[kTARGET_H][kTARGET_V] = tones.length - 1;
        // The robot constructor takes the row before the column.
        myRobot = new RobotWorking(kSTART_V, kSTART_H, this);
    }

    boolean isValidCell(int h, int v) {
        if ( h<0 || v < 0 ) return false;
        if ( h>= kHOZMAX ||  v >= kVERTMAX ) return false;
        return true;
    }

    /**
     * Breadth-first spread from (h, v) through every cell that is not solid. Sand counts as
     * passable because the robot can dig it. The caller must set the start depth first.
     */
    void findPath(int h, int v ) {
        int[][] dir = { { 0,-1 },
                        { 1, 0 },
                        { 0, 1 },
                        {-1, 0 }
        };

        Set<Place> toExplore = new HashSet<>(100);
        Set<Place> nextGen = new HashSet<>(100);
        Place start = new Place(h,v);
        toExplore.add(start);
        do {
            for ( Place it : toExplore ) {
                int myDepth = depthGrid[it.x][it.y];
                for (int direction=0; direction < 4; direction++ ) {
                    int newh = it.x + dir[direction][0];
                    int newv = it.y + dir[direction][1];
                    if (  isValidCell( newh, newv )) {
                        if ( grid[newh][newv] != kSolid
                                && grid[newh][newv] != kSolid2) {

                            // A cell is updated only when its depth gets smaller, so the spread
                            // always ends.
                            if ( depthGrid[newh][newv] > myDepth+1 ) {
                                depthGrid[newh][newv] = myDepth+1;
                                nextGen.add( new Place(newh, newv ));
                            }
                        }
                    }

                }
            }
            if ( nextGen.size() == 0 ) return;
            toExplore = nextGen;
            nextGen = new HashSet<Place>(100);

        } while( toExplore.size() > 0 );
    }

    /**
     * Resets the contents of the world to a new grid where the target can be reached from the start,
     * then places the treasure on reachable cells.
     *
     * @param seed used to generate the grid. This is the same as the seed input to the Random() constructor.
     */
    @Override
    public void resetWorld(int seed) {
        // Tries seeds seed+1 to seed+3199. If none is solvable, the last grid is kept without
        // treasure.
        int attempts = 1;
        while ( attempts < 3200 ) {
            makeGrid( seed+attempts );
            // findPath reads the start cell's depth, so it must be 0 before the call.
            depthGrid[kSTART_H][kSTART_V] = 0;
            findPath( kSTART_H, kSTART_V );
            // The target is reachable if its depth is below kMAX_DEPTH.
            if ( depthGrid[kTARGET_H][kTARGET_V] < kMAX_DEPTH ) {
                // Since the grid is solvable distribute some treasure.
                int counter = 0;
                for (int a = 0; a < 680; ++a) {
                    int x = dice.nextInt( kHOZMAX-1 );
                    int y = dice.nextInt( kVERTMAX-1 );
                    // Treasure goes only on cells reachable from the start.
                    if ( depthGrid[x][y] < kMAX_DEPTH   ) {
                        grid[x][y] = kTREASURE;
                        myTreasure[counter][0] = x;
                        myTreasure[counter][1] = y;
                        ++counter;
                        // Stops once every row of myTreasure is filled.
                        if (counter >= myTreasure.length) return;
                    }
                }

                return ;
            }
            ++attempts;
        }
    }

    @Override
    public void draw(int[] array) {

        // The array needs at least kHOZMAX*kVERTMAX (500) entries. Rows are written in order, so a
        // cell's pixel index is v*25+h.
        int pix = 0;
        for (int v=0; v < kVERTMAX; v++ ) {
            for (int h=0; h < kHOZMAX; h++ ) {
                assert pix < array.length;
                // Simple way of doing it
                array[pix++] = tones[ grid[h][v] ];
            }
        }
    }

    @Override
    public Robot getRobot() {
        return myRobot;
    }







    /**
     * The robot that moves around the world.
     * You should not worry about the contents of the class aside from using the robot methods to move it.
     */
    protected class RobotWorking implements Robot {
        int h;      // the horizontal coordinate of the robot
        int v;      // the vertical coordinate of the robot
        int direction;
        String message;
        int messageCountDown;
        World w;
        int treasureCount = 0;

        /**
         * Takes the row before the column.
         */
        RobotWorking(int row, int col, World where) {
            v = row;
            h = col;
            direction = 0;
            message = "READY";
            messageCountDown = 100;
            // Direction goes from 0 to 1, so the robot faces h+1.
            turnRight();         // start facing right
            w = where;
        }

        public int getTreasureCount() {
            return treasureCount;
        }

        @Override
        public int getH() {
            return h;
        }

        @Override
        public int getV() {
            return v;
        }

        @Override
        public String getMessage() {
            // The message is returned only while the countdown is positive.
            if (messageCountDown > 0) return message;
            messageCountDown--;
            return "";
        }

        @Override
        public int getDirection() {
            return direction;
        }

        @Override
        public void turnRight() {
            // Wraps 3 back to 0. turnLeft below wraps 0 to 3.
            direction = (direction + 1) % 4;
        }

        @Override
        public void turnLeft() {
            if ( direction == 0 ) direction = 3;
            else --direction;
        }

        @Override
        public void reclean() {
            dig();
        }

        /**
         * Moves onto a sand cell in front and leaves it as sand. Facing off the grid does nothing
         * and sets no message.
         */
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
                if ( w.grid[newHoz][newVert] == kSand ) {
                    message = "NOT MOVING: You need to dig";
                    messageCountDown = 5;
                    return;
                }
                if ((w.grid[newHoz][newVert] == kSolid) || (w.grid[newHoz][newVert] == kSolid2 )) {
                    message = "NOT MOBING:I'm BLOCKED!";
                    messageCountDown = 5;
                    return;
                }
                h = newHoz;
                v = newVert;
                message = "OK";
                // The collected flag stops a treasure being counted twice.
                for (int which = 0; which < myTreasure.length; ++which) {
                    if  ( h == myTreasure[which][0] && v == myTreasure[which][1] && myTreasure[which][2] == 0) {
                        message = "RESEARCH BONUS ";
                        // The cell is drawn as space once collected.
                        w.grid[newHoz][newVert] = kSpace;
                        myTreasure[which][2] = 1;
                        ++treasureCount;
                    }
                }
                if ( h == kTARGET_H && v == kTARGET_V ) {
                    message = "MISSON COMPLETE!!! WELL DONE";
                    System.out.println(message);
                }
                return;
            } else {
                message = "NO not off the end! ";
                messageCountDown = 5;
            }
        }
    }

    float constrain( float value, float mininput, float maxinput) {
        if ( value < mininput) return mininput;
        if ( value > maxinput ) return maxinput;
        return value;
    }

    /**
     * Linear rescale. For example map(10, 0, 20, 0, 2) gives 1.0.
     */
    float map(float value, float mininput, float maxinput, float minoutput, float maxoutput) {
        return (value - mininput) / (maxinput - mininput) * (maxoutput - minoutput) + minoutput;
    }



    void println( String s ){
        System.out.println(s);
    }



    /**
     * The colour used to draw each cell value of the grid.
     */
    int tones[] = {
            0x0db716,
            0x2cb711,
            0x2db716,
            0xe8e8e8,
            0x338bf2,
            0x318af9,
            0x558cc9,
            0xf2a633,
            0xf50f0f
    };
}
