/*
 * Reference answers for a marked exercise. Each CW4 method computes one task's result: tax bands
 * and allowances, body mass index and its category, sums, month names, a three-string sort, a file
 * search and a pair-sum check. main first hands the placeholder Assessment4Incorrect to
 * Assessment4 and asserts its marks are zero. Then setup hands over this object and asks
 * Assessment4 to mark it and give feedback. CW4C and CW4F reuse CW4B and CW4D, so a change to
 * those bands or that formula carries through to them.
 */
package uk.ac.rennenix.dalton;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * This class gives the correct answers to the assessment 4.
 * @hidden
 */

public class Assessment4CorrectAnswers {

    public static void main(String[] args) {
        Assessment4Incorrect incorrect = new Assessment4Incorrect();
        Assessment4.setUp("MY NAME", "W3030202", incorrect);
        Assessment4.markAll();
        // The assert only runs when the JVM is started with assertions enabled.
        assert Assessment4.getCurrnetMarks() == 0;

        Assessment4CorrectAnswers cw = new Assessment4CorrectAnswers();
        cw.setup();
    }

    void setup() {
        System.out.println("ASSESSMENT CORRECT - WORKING");
        Assessment4.setUp("MY NAME", "W3030202", this);
        Assessment4.markAll();
        Assessment4.studentFeedBack();
        Assessment4.getLastErrorMessage();
    }

    public String CW4A() {
        return "String";
    }

    /**
     * Bands are checked from low to high with inclusive edges: 12500 gives 0, 12501 and 50000 give
     * 20, 50001 to 150000 give 40, and anything higher gives 45.
     */
    public int CW4B(int taxableIncome) {
        if (taxableIncome <= 12500) {
            return 0;
        } else if ((taxableIncome >= 12501) &&
                   (taxableIncome <=50000)) {
            return 20;
        } else if ((taxableIncome >= 50001) &&
                   (taxableIncome <= 150000)) {
            return 40;
        }
        return 45;
    }

    /**
     * Each true flag subtracts a fixed sum before banding; for example, 60000 with the first two
     * flags becomes 60000-12500-9075=38425, which CW4B rates 20.
     */
    public int CW4C(int taxableIncome, boolean bornBefore1945, boolean marriedCouplesAllowance, boolean blindPersonsAllowance) {
        if (bornBefore1945) {
            taxableIncome = taxableIncome - 12500;
        }
        if (marriedCouplesAllowance) {
            taxableIncome = taxableIncome - 9075;
        }
        if (blindPersonsAllowance) {
            taxableIncome = taxableIncome - 2500;
        }
        return CW4B(taxableIncome);
    }

    public float CW4D(float weightInKilograms, float heightInMeters) {
        // Weight is divided by height squared, so 70 kg at 1.75 m gives 70/3.0625, about 22.86.
        return weightInKilograms / (heightInMeters * heightInMeters);
    }

    /**
     * Returns the sum of all values less one copy of the largest, so {3, 7, 5} totals 15, minus 7,
     * giving 8.
     */
    public int CW4E(int[] healthOfEnemies) {
        int max = -1;
        int total = 0;
        for (int a : healthOfEnemies) {
            if (a > max) {
                max = a;
            }
            total += a;
        }
        return total - max;
    }

    public String CW4F(float weightInKilograms, float heightInMeters) {

        float BMI = CW4D(weightInKilograms , heightInMeters);
        // The first upper bound the value falls under wins, so 22.86 is "Normal healthy weight"
        // and anything from 39.9 up is "Morbidly obese".
        if      ( BMI < 18.5)    return "Underweight";
        else if ( BMI < 24.9)    return "Normal healthy weight";
        else if ( BMI < 29.9)    return "Overweight";
        else if ( BMI < 39.9)    return "Obese";
        else                     return "Morbidly obese";
    }

    public int CW4G =849;
    /**
     * Each call adds 2 to the public counter, so 849 becomes 851.
     */
    public void CW4GMethod() {
        CW4G = CW4G + 2;
        System.out.println("CW4GMethod called. ");
    }

    public String CW4H(int monthOfYear) {
        if ((monthOfYear < 1) || (monthOfYear >12)) {
            return "unknown";
        }
        String[] months = {"January", "February", "March", "April" ,"May", "June", "July", "August", "September", "October", "November", "December"};
        // Months are 1-based and the array is 0-based, so 3 reads index 2, March.
        return months[monthOfYear-1 ];

    }

    /**
     * This is a non-static inner class, so each instance returned by CW4I is tied to this outer
     * object.
     */
    class CW4IROBOT {
        int horizontal;
        int vertical;

        void move( int direction) {

        }
    }
    public CW4IROBOT CW4I() {
        return new CW4IROBOT();
    }

    public String CW4J(String A, String B, String C ) {
        String[] items = new String[3];
        items[0] = A;
        items[1] = B;
        items[2] = C;
        // Three passes of two adjacent compare-and-swap steps sort the strings ignoring case. Only
        // a strictly lower later item swaps, so equal items keep their order. For pear, Apple, fig
        // the first pass alone gives Apple, fig, pear.
        for( int b = 0; b < 3; b++)
            for( int a = 0; a < 2; a++) {
                if( items[a+1].compareToIgnoreCase( items[a] ) < 0 ) {
                    String top = items[a];
                    String bottom = items[a+1];
                    items[a+1] = top;
                    items[a] = bottom;
                }
            }
        return items[0] + "," + items[1] + "," + items[2];
    }

    public int CW4K() {
        try {
            // The path is relative, so phone1.txt is looked up in the process's working directory.
            List<String> lines = Files.readAllLines(Paths.get("phone1.txt"));
            if (lines == null) {
                System.out.println("EMPTY");
                return -1;
            }
            int i=0;
          for (String entry: lines)
          {
              if (entry.contains("Killack") && entry.contains("Outbat"))
              {
                  // The index is zero-based, so a match on the first line returns 0; no match, or
                  // a read failure, yields -1.
                  return i;
              }
              i++;
          }
            return -1;
        } catch (IOException ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
        return -1;
    }

    public boolean CW4L(int[] values, int targetSum) {
        for (int a = 0; a < values.length; a++)
            for (int b =0; b < values.length; b++ ) {
                // Requiring a != b stops a value pairing with itself: {3} with target 6 is false,
                // but {3, 3} is true. Every ordered pair is tried, so the cost grows with the
                // square of the length.
                if ( (a != b) && (values[a] + values[b] == targetSum)) {
                    return true;
                }
            }
        return false;
    }

}
