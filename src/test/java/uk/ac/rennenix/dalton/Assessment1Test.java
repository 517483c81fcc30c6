/*
 * Checks that Assessment1 marks the CW1 questions as expected, using student classes with known
 * answers. Each test first gives Assessment1.setUp a name, an ID, the student object and a path,
 * then runs markAll or one markQuestion method. It then reads Mother.marks by question number, or
 * the total from Mother.getCurrnetMarks.
 */
package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class Assessment1Test {

    /** A student with the right answers to CW1A to CW1L. */
    public static class Student {
        public String CW1E = "Ada Lovelace";
        public int CW1F = 3;
        public int CW1HCounter = 0;
        int stories = 0;

        public String CW1A() { return "Constant"; }
        public float CW1B() { return 19 * 57; }
        public float CW1C(float x) { return 5 * x; }
        public String CW1D(String name) { return "Hello " + name; }
        public float CW1G(float x) { return x * 1.2f; }
        public void CW1H() { CW1HCounter++; }
        public float CW1J(float mass, float c) { return mass * c * c; }
        public float CW1K(float x) { return (float) (1 / (1 + Math.exp(-x))); }
        public String CW1L(String child) { return "Story " + ++stories + ": once upon a time " + child + " found a map."; }

        public void CW1I() {
            seek(Assessment1.getWorld().getRobot(), new boolean[25][20]);
        }

        /** Searches depth first for the target at (23, 18); true when the robot stands on it. */
        static boolean seek(Robot robot, boolean[][] seen) {
            // The target test comes before the cell is marked seen, so on true the robot is left
            // standing on the target.
            if (robot.getH() == 23 && robot.getV() == 18) return true;
            seen[robot.getH()][robot.getV()] = true;
            // Tries all four headings with a right turn after each try, so the robot faces its
            // starting way once the loop ends.
            for (int turn = 0; turn < 4; turn++, robot.turnRight()) {
                if (step(robot)) {
                    if (!seen[robot.getH()][robot.getV()] && seek(robot, seen)) return true;
                    // Turns round, steps back and turns round again, which puts the robot back on
                    // this cell with its old heading so the next turnRight gives the next
                    // direction.
                    robot.turnRight(); robot.turnRight();
                    step(robot);
                    robot.turnRight(); robot.turnRight();
                }
            }
            return false;
        }

        static boolean step(Robot robot) {
            int h = robot.getH(), v = robot.getV();
            robot.forward();
            // A blocked forward is followed by dig, so sand is entered in one step. With sand at
            // (2, 1) and the robot at (1, 1) facing right, forward leaves h at 1, dig moves it to
            // 2, and step returns true.
            if (h == robot.getH() && v == robot.getV()) robot.dig();
            return h != robot.getH() || v != robot.getV();
        }
    }

    @Test
    public void rightAnswersGetFullMarksApartFromTheTreasureBonus() {
        Assessment1.setUp("Ada Lovelace", "W1234567", new Student(), ".");
        Assessment1.getWorld();
        Assessment1.markAll();
        // Takes 28 as CW1I's mark without treasure; the next line subtracts any excess, so the
        // rest must total 98.
        assertTrue(Mother.marks[9] >= 28);
        assertEquals(98, Mother.getCurrnetMarks() - (Mother.marks[9] - 28));
    }

    /** Slips that must cost only their own question. */
    public static class Slips {
        private int CW1HCounter = 0;
        int stories = 0;

        /**
         * An int where a float is expected must score 0 for CW1B.
         */
        public int CW1B() { return 19 * 57; }
        public void CW1H() { CW1HCounter++; }
        public void CW1I() { }
        /**
         * The first call gets a story without the child's name, and later calls get null.
         */
        public String CW1L(String child) { return ++stories == 1 ? "A story with nobody in it" : null; }
    }

    @Test
    public void slipsCostOnlyTheirOwnQuestion() throws Exception {
        Field world = Assessment1.class.getDeclaredField("myWorld");
        // Clears the static world a previous test may have made, so this marking runs with none.
        world.setAccessible(true);
        world.set(null, null); // CW1I never asks for the world
        Assessment1.setUp("Ada Lovelace", "W1234567", new Slips(), ".");
        Assessment1.markAll();
        assertEquals(0, Mother.marks[2]); // an int, not a float
        assertEquals(2, Mother.marks[8]); // the declaration only: the counter can't be read
        assertEquals(0, Mother.marks[9]);
        assertEquals(0, Mother.marks[12]); // no child's name, then no story
    }

    @Test
    public void aWrongNameCostsCW1EItsMarks() {
        Student student = new Student();
        student.CW1E = "Somebody Else";
        Assessment1.setUp("Ada Lovelace", "W1234567", student, ".");
        Assessment1.markQuestion5();
        assertEquals(2, Mother.marks[5]);
    }
}
