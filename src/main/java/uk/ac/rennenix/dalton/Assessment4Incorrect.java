/*
 * A placeholder with the same CW4 methods as the answer class, each returning a fixed value (an
 * empty string, zero, -1, a new Object or true), so a marking run can be checked to score nothing.
 */
package uk.ac.rennenix.dalton;

/**
 * This class gives incorrect answers to the assessment 4.
 * All the methods are place holders.
 * @hidden
 */

public class Assessment4Incorrect {

    /**
     * Marks the placeholder and, with assertions enabled, checks that the total mark is zero.
     */
    public static void main(String[] args) {
        Assessment4Incorrect incorrect = new Assessment4Incorrect();
        Assessment4.setUp("MY NAME", "W3030202", incorrect);
        Assessment4.markAll();
        assert Assessment4.getCurrnetMarks() == 0;
    }

    public String CW4A() {
        return "";
    }

    public int CW4B(int taxableIncome) {
        return 0;
    }

    public int CW4C(int taxableIncome, boolean bornBefore1945, boolean marriedCouplesAllowance, boolean blindPersonsAllowance) {
        return 0;
    }

    public float CW4D(float weightInKilograms, float heightInMeters) {
        return 0;
    }

    public int CW4E(int[] healthOfEnemies) {
        return 0;
    }

    public String CW4F(float weightInKilograms, float heightInMeters) {
        return "THIS IS A PLACE HOLDER FOR AN ANSWER";
    }

    public String CW4H(int monthOfYear) {
        return "";
    }

    /**
     * Returns a plain Object rather than any robot type.
     */
    public Object CW4I() {
        return new Object();
    }

    public String CW4J(String a, String b, String c ) {
        return "";
    }

    public int CW4K() {
        return -1;
    }

    public boolean CW4L(int[] values, int targetSum) {
        return true;
    }

}
