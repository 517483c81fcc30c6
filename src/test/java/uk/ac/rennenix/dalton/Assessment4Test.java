/*
 * Checks Assessment4's marking: the CorrectAnswers class must total 100, the Incorrect class 0,
 * and Slips must lose only its own questions.
 */
package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Assessment4Test {

    @Test
    public void theCorrectAnswersAreMarked100() {
        Assessment4CorrectAnswers.main(new String[0]);
        assertEquals(100, Assessment4.getCurrnetMarks());
        assertEquals(185, new Assessment4CorrectAnswers().CW4K());
        // the marker asks for month 2 only about 1 run in 11
        assertEquals("February", new Assessment4CorrectAnswers().CW4H(2));
    }

    @Test
    public void theIncorrectAnswersAreMarked0() {
        Assessment4Incorrect.main(new String[0]);
        assertEquals(0, Assessment4.getCurrnetMarks());
    }

    /** Slips that must cost only their own question. */
    public static class Slips {
        int calls = 0;

        /**
         * A wrong int value still keeps 3 marks for question 11.
         */
        public int CW4K() { return 7; }
        /**
         * TRUE on the first call and null after must score 0 for question 12.
         */
        public Boolean CW4L(int[] values, int targetSum) { return ++calls == 1 ? Boolean.TRUE : null; }
    }

    @Test
    public void slipsCostOnlyTheirOwnQuestion() {
        Assessment4.setUp("Ada Lovelace", "W1234567", new Slips(), ".");
        Assessment4.markAll();
        assertEquals(3, Mother.marks[11]);
        assertEquals(0, Mother.marks[12]);
    }
}
