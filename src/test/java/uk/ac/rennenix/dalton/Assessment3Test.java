package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;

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
}
