/*
 * Stub answers for Assessment 3: each method keeps the expected signature but returns an empty,
 * zero, null or -2 value, or does nothing, so marking this object is expected to award no marks.
 * main and setup hand this object to Assessment3 for marking.
 */
package uk.ac.rennenix.dalton;

import java.util.ArrayList;

/** What will be used once autograded
 */
public class Assessment3IncorrectAnswers {

    public static void main(String args[]) {
        Assessment3IncorrectAnswers cw = new Assessment3IncorrectAnswers();
        cw.setup();

    }

    void setup() {
        System.out.println("ASSESSMENT CORRECT - WORKING");
        // The object is passed to setUp before markAll, so the marking runs against these stubs.
        Assessment3.setUp("MY NAME", "W3030202", this);
        Assessment3.markAll();
        Assessment3.studentFeedBack();
        Assessment3.getLastErrorMessage();

    }
    
    public String CW3A() {
        return "";
    }

    public float CW3B() {
        return 0;
    }

    public String CW3C() {
        String result = "";
       
        return result;
    }

    public String CW3E(ArrayList<String> array) {
        return "";
    }

    public String CW3F(ArrayList<String> names) {
        return null;
    }

    public void CW3G(ArrayList<String> names) {
    }

    public int CW3H(ArrayList<String> names) {
        return 0;
    }

    public String CW3I(int numberOfOpenConnections, boolean fellowServerUnderAttack, boolean lastConnectionGreaterThan50MS) {
            return "";
    }

    public int CW3J(String[] pageContent, String serialnumber) {
       // -2 is neither a valid index nor the -1 not-found value.
       return -2;
    }

    public int CW3K(int[] array1) {
       return -2;
    }

    public Object CW3L() {
        return null;
    }

}
