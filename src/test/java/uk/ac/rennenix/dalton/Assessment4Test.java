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
}
