/*
 * Checks that Assessment2 marks CW2A to CW2L as expected. Student must total 100, Slips must lose
 * only the questions it gets wrong, and a CW2C that never calls loopEnd must score 0. Every test
 * calls setUp with the student object before marking.
 */
package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class Assessment2Test {

    /** A student with the right answers to CW2A to CW2L. */
    public static class Student {
        public String CW2A() { return "Array"; }
        public float CW2B(float x) { return x * 1.19599f; }

        public void CW2C() {
            // Passes 1 to 1276 to loop, leaving out 17, then calls loopEnd. The Slips version
            // keeps 17 and scores only 1 for question 3.
            for (int i = 1; i <= 1276; i++) {
                if (i != 17) Assessment2.loop(i);
            }
            Assessment2.loopEnd();
        }

        public boolean CW2D(String text) { return text.contains("Kindur"); }

        public boolean CW2E(float temperature, boolean cough, boolean smell) {
            // True when the temperature is outside 32 to 38 inclusive and cough or smell is true:
            // 39 with a cough gives true, 37 with a cough gives false.
            return !(temperature >= 32 && temperature <= 38) && (cough || smell);
        }

        public int CW2F(String[] names, String name) {
            int at = Arrays.asList(names).indexOf(name);
            return at < 0 ? -2 : at;
        }

        public boolean CW2G(char[] a, char[] b) { return Arrays.equals(a, b); }

        public int CW2H(String text) {
            int score = 0;
            for (String word : text.split(" ")) {
                // Repeated spaces give empty strings, which are skipped. A word over five
                // characters scores 1001 and any other scores 1, so "hi wonderful" gives 1002.
                if (!word.isEmpty()) score += word.length() > 5 ? 1001 : 1;
            }
            return score;
        }

        public int CW2I(boolean a, boolean b, boolean c, boolean d) { return !a ? 0 : (b || c) ? 1 : d ? 2 : 0; }

        public void CW2J() { sweep(Assessment2.getWorld().getRobot()); }

        /** Cleans every room cell depth first, stepping back over clean cells with dig. */
        static void sweep(Robot robot) {
            // After each move the robot recurses, then turns round, uses dig to step back and
            // turns round again, so its heading is as before for the next right turn.
            for (int turn = 0; turn < 4; turn++, robot.turnRight()) {
                int h = robot.getH(), v = robot.getV();
                robot.forward();
                if (h != robot.getH() || v != robot.getV()) {
                    sweep(robot);
                    robot.turnRight(); robot.turnRight();
                    robot.dig();
                    robot.turnRight(); robot.turnRight();
                }
            }
        }

        public int[] CW2K(int[] a, int[] b) {
            // copyOf keeps a and pads with zeros, which arraycopy then fills with b: {1, 2} and
            // {3} give {1, 2, 3}.
            int[] both = Arrays.copyOf(a, a.length + b.length);
            System.arraycopy(b, 0, both, a.length, b.length);
            return both;
        }

        public int CW2L(int[] values) {
            int smallest = Integer.MAX_VALUE, secondSmallest = Integer.MAX_VALUE;
            for (int it : values) {
                // secondSmallest is lowered before smallest moves, so the old smallest is pushed
                // down. {4, 1, 7} gives 4, {3, 3} gives 3, and fewer than two values leave
                // Integer.MAX_VALUE.
                if (it < secondSmallest) secondSmallest = it;
                if (it < smallest) { secondSmallest = smallest; smallest = it; }
            }
            return secondSmallest;
        }
    }

    @Test
    public void rightAnswersGetFullMarks() {
        Assessment2.setUp("Grace Hopper", "W7654321", new Student(), ".");
        Assessment2.getWorld();
        Assessment2.markAll();
        assertEquals(100, Mother.getCurrnetMarks());
    }

    /** Slips that must cost only their own question. */
    public static class Slips {
        int calls = 0;

        public void CW2C() {
            for (int i = 1; i <= 1276; i++) Assessment2.loop(i); // 17 is not skipped
            Assessment2.loopEnd();
        }

        /**
         * A boxed 1005 on the first call and null after must score 0 for question 8.
         */
        public Object CW2H(String text) { return ++calls == 1 ? (Object) 1005 : null; }
        public Object CW2K(int[] a, int[] b) { return "joined"; }

        /** The smallest value that is greater than the smallest. */
        public int CW2L(int[] values) {
            int smallest = Arrays.stream(values).min().getAsInt();
            // Counts only values above the minimum, so it agrees with the CW2L above only when the
            // smallest value appears once.
            return Arrays.stream(values).filter(it -> it > smallest).min().getAsInt();
        }
    }

    @Test
    public void slipsCostOnlyTheirOwnQuestion() {
        Assessment2.setUp("Grace Hopper", "W7654321", new Slips(), ".");
        Assessment2.markAll();
        assertEquals(1, Mother.marks[3]);
        assertEquals(0, Mother.marks[8]);
        assertEquals(0, Mother.marks[11]);
        for (int run = 0; run < 20; run++) { // the smallest value is never given twice
            Assessment2.markQuestion12();
            assertEquals(15, Mother.marks[12]);
        }
    }

    @Test
    public void aLoopWithoutLoopEndGetsNoMarks() {
        Assessment2.setUp("Grace Hopper", "W7654321", new Student() {
            @Override
            public void CW2C() { Assessment2.loop(814709); }
        }, ".");
        Assessment2.markQuestion3();
        assertEquals(0, Mother.marks[3]);
    }
}
