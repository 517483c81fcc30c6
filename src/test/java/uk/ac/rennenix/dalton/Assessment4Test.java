package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Assessment4Test {

    @Test
    public void theCorrectAnswersAreMarked100() {
        Assessment4CorrectAnswers.main(new String[0]);
        assertEquals(100, Assessment4.getCurrnetMarks());
        assertEquals(185, new Assessment4CorrectAnswers().CW4K());
    }

    @Test
    public void theIncorrectAnswersAreMarked0() {
        Assessment4Incorrect.main(new String[0]);
        assertEquals(0, Assessment4.getCurrnetMarks());
    }
}
