/*
 * Checks how Mother handles student code. A method that throws must score 0 without stopping the
 * marking of later questions, and a private field must be reported as "field should be public".
 */
package uk.ac.rennenix.dalton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Mother's calls into the student's code. */
public class MotherTest {

    public static class Student {
        private int CW4G = 849;

        public String CW4A() { throw new IllegalStateException("the student's bug"); }
        /**
         * Bands: 12500 or less gives 0, up to 50000 gives 20, up to 150000 gives 40, and above
         * that 45.
         */
        public int CW4B(int income) { return income <= 12500 ? 0 : income <= 50000 ? 20 : income <= 150000 ? 40 : 45; }
    }

    @Test
    public void aMethodThatThrowsCostsOnlyItsOwnQuestion() {
        Assessment4.setUp("Alan Turing", "W1111111", new Student(), ".");
        Assessment4.markAll();
        assertEquals(0, Mother.marks[1]);
        assertEquals(5, Mother.marks[2]);
    }

    @Test
    public void aPrivateFieldIsReportedAsFieldShouldBePublic() {
        Assessment4.setUp("Alan Turing", "W1111111", new Student(), ".");
        Assessment4.markQuestion7();
        assertTrue(Mother.getLastErrorMessage().contains("field should be public"));
    }
}
