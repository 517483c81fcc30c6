/*
 * Holds the answers for the Assessment 3 methods CW3A to CW3M, and a main that runs Assessment3
 * twice. The first run uses Assessment3IncorrectAnswers and asserts a zero mark; the second uses
 * an instance of this class. Each run passes an object to Assessment3.setUp, then calls markAll
 * before studentFeedBack, since the feedback follows the marking.
 */
package uk.ac.rennenix.dalton;

import java.util.ArrayList;

/** What will be used once autograded
 */
public class Assessment3CorrectAnswers {

    public static void main(String args[]) {
        Assessment3IncorrectAnswers incorrect = new Assessment3IncorrectAnswers();
        Assessment3.setUp("MY NAME", "W3030202", incorrect);
        Assessment3.markAll();
        // This is checked only when the JVM runs with assertions enabled, and it expects the stub
        // answers to earn no marks.
        assert Assessment3.getCurrnetMarks() == 0;
        Assessment3CorrectAnswers cw = new Assessment3CorrectAnswers();
        Assessment3.studentFeedBack();

        cw.setup();

    }

    void setup() {
        System.out.println("ASSESSMENT CORRECT - WORKING");
        Assessment3.setUp("MY NAME", "W3030202", this);
        Assessment3.markAll();
        Assessment3.studentFeedBack();
        Assessment3.getLastErrorMessage();

    }

    // for Assessment 3
    public String CW3A() {
        return "itself";
    }

    public float CW3B() {
        return 13.111111f;
    }

    public String CW3C() {
        String result = "Hi ";
        int iterations = 6252;
        // Appends " Theo" 6252 times to "Hi ", building the string by repeated concatenation.
        for (int a = 0; a < iterations; a++) {
            result += " Theo";
        }
        return result;
    }
    int CW3D = 42;

    public String CW3E(ArrayList<String> array) {
        // this just returns the last element
        CW3D += array.size(); // never used - just to mess things up
        // An empty list makes this index -1, so get throws IndexOutOfBoundsException.
        return array.get(array.size() - 1);
    }

    public String CW3F(ArrayList<String> names) {
        // The list needs at least two elements, since index 1 is the second item.
        return names.get(1);
    }

    public void CW3G(ArrayList<String> names) {
        // set replaces the item in place, so the caller's list changes; the list needs at least
        // three elements.
        names.set(2, "CHANGED ITEM");
    }

    public int CW3H(ArrayList<String> names) {
        return names.size();
    }

    public String CW3I(int numberOfOpenConnections, boolean fellowServerUnderAttack, boolean lastConnectionGreaterThan50MS) {
           // Exactly 50 connections is not over the threshold. Traced: (51, any, any) gives UNDER
           // ATTACK; (10, false, any) gives Not under attack; (10, true, true) gives Not under
           // attack; (10, true, false) falls through to UNDER ATTACK.
           if (numberOfOpenConnections > 50) {
            return "UNDER ATTACK";
        } else
            if (fellowServerUnderAttack == false) {
            return "Not under attack";
        } else // the sister server is under attack - a slow last connection means this one is not
            if (lastConnectionGreaterThan50MS == true) {
            return "Not under attack";
        }
        return "UNDER ATTACK";
    }
    
    public int CW3J(String[] pageContent, String serialnumber) {
        // index of the first line containing the serial number
        for (int a = 0; a < pageContent.length; a++) {
            String s = pageContent[a];
            // contains matches any substring, so a line holding a longer serial that includes the
            // searched one also counts.
            if(s.contains(serialnumber)){ 
                return a;
            }
        }
     
        return -1;
    }
   
      // index of the first value outside the range, or -1
      public int CW3K(int[] array1) {
        int lower = 232235520;
        int upper = 232301055;
        for (int a = 0; a < array1.length; a++) {
            int it = array1[a];
            // Both bounds are inclusive, so a value equal to lower or upper stays in range.
            if (it < lower || it > upper) {
                return a;
            }
        }
        return -1;
    }
      
    /**
     * This is an inner (non-static) class, so each instance keeps a reference to the enclosing
     * object; its int fields start at zero and hostName at null.
     */
    class CW3LClass {

        int IPADDRESS;
        String hostName;
        int numberOfConnections;
        int failedConnections;
        int yourname;

    }

    public Object CW3L() {
        return new CW3LClass();
    }
    
      public String CW3M(String[] values) {
        // Needs at least four values. No space is added before values[0] or values[3], so
        // {"A","B","C","D"} gives " The latest newsA. Also B Did you know C FinallyD".
        String result = " The latest news" + values[0] + ". Also " + values[1] + " Did you know " + values[2] + " Finally" + values[3];
        return result;
    }

}
