/*
 * Checks Assessment3's marking: the CorrectAnswers class must total 100, the IncorrectAnswers
 * class 0, and Slips must lose only its own questions.
 */
package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.junit.Test;

public class Assessment3Test {

    @Test
    public void theCorrectAnswersAreMarked100() {
        Assessment3CorrectAnswers.main(new String[0]);
        assertEquals(100, Assessment3.getCurrnetMarks());
    }

    @Test
    public void theIncorrectAnswersAreMarked0() {
        Assessment3IncorrectAnswers.main(new String[0]);
        assertEquals(0, Assessment3.getCurrnetMarks());
    }

    /** Slips that must cost only their own question. */
    public static class Slips {
        public double CW3B() { return 13.111111; }
        /**
         * Overwrites item 3 of the given list, which leaves 2 marks for question 7.
         */
        public void CW3G(ArrayList<String> names) { names.set(3, "CHANGED ITEM"); }
    }

    @Test
    public void slipsCostOnlyTheirOwnQuestion() {
        Assessment3.setUp("Ada Lovelace", "W1234567", new Slips(), ".");
        Assessment3.markAll();
        assertEquals(0, Mother.marks[2]);
        assertEquals(2, Mother.marks[7]);
    }
}
