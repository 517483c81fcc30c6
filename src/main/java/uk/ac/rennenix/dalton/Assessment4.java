/*
 * Marks Assessment 4 by calling methods and reading fields on the object held in processingApp,
 * using the reflective call helpers and the static marks, lastErrorMessage and ASSESSMENTNUMBER
 * state shared with Mother. setUp must run first so that processingApp is set. markAll then
 * records the run, marks questions 1 to 12 in order and calls endGetMarks. Each markQuestion
 * method builds its expected method name from its number, clears its marks slot and checks results
 * from fixed or randomised inputs. Most paths end in Correct or Wrong, which store the mark and
 * print a message to standard error. The boolean ones return true only after Correct.
 */
package uk.ac.rennenix.dalton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class Assessment4 extends Mother {

    private final static String PREFIX = "CW";

    /**
     * Mother.setUp receives the name, ID and object. The version and assessment number are
     * assigned after that call, so they hold 4.0 and 4 whatever it set.
     */
    public static void setUp(String studentname, String theStudentID, Object app, String sketchPath) {
        Mother.setUp(studentname, theStudentID, app);
        Mother.version = 4.0f;        
        ASSESSMENTNUMBER = 4;
    }

    public static void markAll() {
        recordRun();
        // ProcedureName reads ASSESSMENTNUMBER, so the value is set again before any question
        // builds its method name.
        ASSESSMENTNUMBER = 4;
        markQuestion1();
        markQuestion2();
        markQuestion3();
        markQuestion4();
        markQuestion5();
        markQuestion6();
        markQuestion7();
        markQuestion8();
        markQuestion9();
        markQuestion10();
        markQuestion11();
        markQuestion12();
        // endGetMarks runs last, after every question from 1 to 12 has written its marks slot.
        endGetMarks();
    }

    // support tools
    public static void Correct(int question, int mark, String procedureName) {
        assert mark >= 0;
        // Overwrites the slot, so the last Correct or Wrong call for a question decides its mark.
        marks[question] = mark;
        lastErrorMessage = procedureName + " Correct! [" + mark + " Marks]";
        System.err.println(lastErrorMessage);
    }

    public static void Wrong(int question, int mark, String procedureName, String message) {
        assert mark >= 0;
        marks[question] = mark;
        String markText = "" + mark;
        // A zero mark prints as "No", giving "[ No Marks]", while a mark of 2 prints "[ 2 Marks]".
        if (mark == 0) {
            markText = "No";
        }
        lastErrorMessage = procedureName + " " + message + " [ " + markText + " Marks]";
        System.err.println(lastErrorMessage);
    }

    public static void Wrong(int question, String procedureName, String message) {
        // Shorthand for a failure worth zero marks.
        Wrong(question, 0, procedureName, message);
    }

    protected static String ProcedureName(int question) {
        // 'A' plus question minus one gives the letter: question 3 with ASSESSMENTNUMBER 4 gives
        // 'C' and so "CW4C". Only questions 1 to 26 map to the letters A to Z.
        return PREFIX + ASSESSMENTNUMBER + ((char) ('A' + (question - 1)));
    }

    public static boolean markQuestion1() {
        final int QUESTION = 1;
        final int MAX_MARK = 5;
        final String procedureName = ProcedureName(QUESTION); // matching procedure name
        assert procedureName.equals("CW4A");
        assert processingApp != null;
        // Cleared first, so an early return leaves zero rather than a mark from an earlier run.
        marks[QUESTION] = 0;
        Object result = callProcedureNoArguments(processingApp, procedureName);

        if (result == null) {
            Wrong(QUESTION, procedureName, "returning null or internal error ");
            return false;
        }
        if (result instanceof String == false) {
            Wrong(QUESTION, procedureName, " INCORRECT RESULT. The function is not giveing back an String");
            return false;
        }
        String userResult = (String) result;
        // Either spelling is accepted in any case, such as "STRING" or "strings".
        if (userResult.equalsIgnoreCase("String") || userResult.equalsIgnoreCase("Strings")) {
            Correct(QUESTION, MAX_MARK, procedureName);
            return true;
        }
            Wrong(QUESTION, procedureName, userResult + "' is the wrong answer. Slide 16 lecture 10");
            return false;
    }

    public static void markQuestion2() {
        final int QUESTION = 2;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        assert procedureName.equals("CW4B");

        assert processingApp != null;
        marks[QUESTION] = 0;

        // incomes and their expected tax bands
        int[] incomes = new int[]{10000, 15000, 56000, 190000};
        int[] correct = new int[]{0, 20, 40, 45};

        // Stops at the first income whose band differs, so all four must match; for example, 56000
        // must give 40 and 190000 must give 45.
        for (int a = 0; a < incomes.length; a++) {
            int income = incomes[a];
            Object taxBand = callIntArgumentReturnObjectFunction(processingApp, procedureName, income);
            // A result that is not an Integer, such as a String, counts as wrongly set up.
            if (taxBand == null || taxBand instanceof Integer == false) {
                Wrong(QUESTION, procedureName, " The function is setup wrong " + taxBand);
                return;
            }
            int band = ((Integer) taxBand).intValue();
            if (band != correct[a]) {
                Wrong(QUESTION, procedureName, "for " + income + " You returned " + band + " I expected  " + correct[a]);
                return;
            }
        }
        Correct(QUESTION, MAX_MARK, procedureName);
    }

    public static void markQuestion3() {
        final int QUESTION = 3;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        marks[QUESTION] = 0;
        assert procedureName.equals("CW4C");
        assert processingApp != null;
        // inputs, incomes and correct are read at the same index, so all three must keep the same
        // length. For example, 15000 with no flags expects 20, while 15000 with only the first
        // flag set expects 0.
        boolean[][] inputs = new boolean[][]{{false, false, false}, {true, false, false},
            {false, true, false}, {false, false, true}, {true, false, true}};
        int[] incomes = new int[]{15000, 15000, 159000, 52499, 27499};
        int[] correct = new int[]{20, 0, 40, 20, 0};

        for (int a = 0; a < incomes.length; a++) {
            Integer taxBand = callFunctionInt_Bool_Bool_Bool_returnInteger(processingApp, procedureName, incomes[a], inputs[a][0], inputs[a][1], inputs[a][2]);
            if (taxBand == null) {
                Wrong(QUESTION, procedureName, " The function is setup wrong ");
                return;
            }
            if (taxBand.intValue() != correct[a]) {
                Wrong(QUESTION, procedureName, " Didn't return the result I expected. Got " + taxBand + " expected " + correct[a] + " " + incomes[a]);
                return;
            }
        }
        Correct(QUESTION, MAX_MARK, procedureName);
    }

    public static void markQuestion4() {
        final int QUESTION = 4;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        marks[QUESTION] = 0;
        assert procedureName.equals("CW4D");
        assert processingApp != null;
        // Weight and height are drawn at random from makeRandomFloat with bounds 10 to 100 and 1.4
        // to 2.2, so a hard-coded answer cannot pass.
        float weight = makeRandomFloat(10, 100);
        float height = makeRandomFloat(1.4f, 2.2f);

        Float BMI = callFloat2ArgumentFunction(processingApp, procedureName, weight, height);
        if (BMI == null) {
            Wrong(QUESTION, procedureName, " The function is setup wrong ");
            return;
        }

        // Weight over height squared: a weight of 70 and a height of 1.75 give 70 / 3.0625, about
        // 22.86.
        float correct = weight / (height * height);
        // Within 0.01 earns all 5 marks, within 0.1 earns 2, and anything further earns none.
        if (nearlyEquals(correct, BMI, 0.01) == true) {
            Correct(QUESTION, MAX_MARK, procedureName);
            return;
        }
        if (nearlyEquals(correct, BMI, 0.1) == true) {
            Wrong(QUESTION, 2, procedureName, " Close,  result I expected. Got "
                    + BMI + " expected " + correct + " Could be how your calcuating the square perhaps? ");
            return;
        }
        Wrong(QUESTION, procedureName, " Didn't return the result I expected. Got " + BMI + " expected " + correct);
    }

    public static boolean markQuestion5() {
        final int QUESTION = 5;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        marks[QUESTION] = 0;
        assert procedureName.equals("CW4E");
        assert processingApp != null;

        // makeArray fixes the size, then each element is replaced by a whole number truncated from
        // makeRandomFloat(1, 20).
        int[] array = makeArray(5, 40);
        for (int a = 0; a < array.length; a++) {
            array[a] = (int) makeRandomFloat(1, 20);
        }
        // find max
        int max = -1;
        int total = 0;
        for (int a : array) {
            if (a > max) {
                max = a;
            }
            total += a;
        }
        // Only one copy of the maximum is removed: {3, 7, 7, 2} gives a total of 19 and a max of
        // 7, so 12 is expected.
        int correct = total - max;

        Integer answer = callFunctionIntArrayArgumentReturnInt(processingApp, procedureName, array);
        if (answer == null) {
            Wrong(QUESTION, procedureName, " The function is setup wrong ");
            return false;
        }
        // The Integer answer is unboxed for the comparison; null was already rejected above.
        if (correct == answer) {
            Correct(QUESTION, MAX_MARK, procedureName);
            return true;
        }

        Wrong(QUESTION, procedureName, " Didn't return the result I expected. Got " + answer + " expected " + correct);
        return false;
    }

    public static boolean markQuestion6() {
        final int QUESTION = 6;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        marks[QUESTION] = 0;
        assert procedureName.equals("CW4F");
        assert processingApp != null;

        // contains uses exact equals, so the first answer must match one of these spellings in
        // case too, though the later checks ignore case.
        List<String> items = Arrays.asList(new String[]{"Underweight", "Normal healthy weight", "Overweight", "Obese", "Morbidly obese"});

        float height = makeRandomFloat(1.4f, 2.2f);
        // The weight is chosen so that weight over height squared is exactly 16, which this test
        // expects to be Underweight.
        float weightLow = 16.0f * (height * height);

        Object BMI = callFloat2ArgumentReturnObject(processingApp, procedureName, weightLow, height);

        if (BMI == null) {
            Wrong(QUESTION, procedureName, " You have not name the function correctly. ");
            return false;
        }
        if (BMI instanceof String == false) {
            // A result that is not a String still earns 2 marks, because the method was found and
            // accepted the arguments.
            Wrong(QUESTION, 2, procedureName, " Function name  and arguments good but not returning String. ");
            return false;
        }

        String answer = (String) BMI;
        if (items.contains(answer) == false) {
            // An answer outside the list earns zero, while a listed but wrong category earns 2
            // below.
            Wrong(QUESTION, 0, procedureName, " I don't even see " + answer + " as an option. I'm expecting " + items);
            return false;
        }

        if (answer.equalsIgnoreCase("Underweight") == false) {
            Wrong(QUESTION, 2, procedureName, " Function name and arguments good, but answer wrong.");
            return false;
        }
        System.err.println("GOT HERE WITH " + answer);
        // BMI of 31
        height = makeRandomFloat(1.4f, 2.2f);
        // The weight gives a body-mass value of 31, which must come back as Obese; this second
        // answer is not checked against the list.
        float weightHigh = 31.0f * (height * height);
        BMI = callFloat2ArgumentReturnObject(processingApp, procedureName, weightHigh, height);
        if (BMI == null) {
            Wrong(QUESTION, procedureName, " You have not name the function correctly. ");
            return false;
        }
        if (BMI instanceof String == false) {
            Wrong(QUESTION, 2, procedureName, " Function name and arguments good but not returning String ");
            return false;
        }

        answer = (String) BMI;
        if (answer.equalsIgnoreCase("Obese") == false) {
            Wrong(QUESTION, 2, procedureName, "  Function name and arguments good, but answer wrong.");
            return false;
        }
        Correct(QUESTION, MAX_MARK, procedureName);

        return true;

    }

    public static boolean markQuestion7() {
        final int QUESTION = 7;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        marks[QUESTION] = 0;
        assert procedureName.equals("CW4G");
        assert processingApp != null;
        int correctValue = 849; // twelve by seventy plus nine

        // The field is looked up by the name CW4G on the submitted object.
        Field f = getFeildFromObject(processingApp, "CW4G");
        if (f == null) {
            Wrong(QUESTION, procedureName, "No variable made.");
            return false;
        }

        Object value = null;
        try {
            // Field.get throws IllegalAccessException when the field cannot be reached from here,
            // which is reported as needing public. An int field comes back boxed as an Integer.
            value = f.get(processingApp);
        } catch (IllegalArgumentException ex) {
            Wrong(QUESTION, 2, procedureName, " Tell Dr Whitmore internal error #5.");
            return false;
        } catch (IllegalAccessException ex) {
            Wrong(QUESTION, 2, procedureName, "Nearly but... field should be public ");
            return false;
        }

        // Partial marks grow with progress: 2 for access problems, 3 for a wrong type or value,
        // and 4 when only the increment step fails.
        if (value instanceof Integer == false) {
            Wrong(QUESTION, 3, procedureName, "early, Variable needs to hold a int !");
            return false;
        }

        // if we are here - have an Integer
        int v = ((Integer) value).intValue();
        if (v != correctValue) {
            Wrong(QUESTION, 3, procedureName, "Nearly but... Value should be result of multiplying twelve by seventy and adding nine  ");
            return false;
        }

        // now calling ++ method
        Object called = callProcedureNoArguments(processingApp, "CW4GMethod");
        if (called == null) {
            Wrong(QUESTION, 3, procedureName, " Tell Dr Whitmore internal error #6.");
            return false;
        }

        try {
            value = f.get(processingApp);
        } catch (IllegalArgumentException ex) {
            Wrong(QUESTION, 2, procedureName, " Tell Dr Whitmore internal error #5.");
            return false;
        } catch (IllegalAccessException ex) {
            Wrong(QUESTION, 2, procedureName, "Nearly but... field should be public ");
            return false;
        }

        if (value instanceof Integer == false) {
            Wrong(QUESTION, 3, procedureName, "early, Variable needs to hold a int !");
            return false;
        }

        // if we are here - have an Integer
        int v1 = ((Integer) value).intValue();
        //  but now it must be incremented
        if (v1 != correctValue + 2) {
            // After the call the field must read 851, two more than the 849 checked before it.
            Wrong(QUESTION, 4, procedureName, " You need to increment.");
            return false;
        }

        Correct(QUESTION, MAX_MARK, procedureName);
        return true;
    }

    public static void markQuestion8() {
        final int QUESTION = 8;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 5;
        marks[QUESTION] = 0;
        assert procedureName.equals("CW4H");
        assert processingApp != null;
        String[] months = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

        // The cast truncates the random float to a 1-based month number, and months[which - 1]
        // turns that into a 0-based index.
        int which = (int) makeRandomFloat(1, 12);

        Object answer = callIntArgumentReturnObjectFunction(processingApp, procedureName, which);

        if (answer == null || answer instanceof String == false) {
            Wrong(QUESTION, procedureName, " Method does not exist (internal )  .");
            return;
        }
        String ans = (String) answer;
        // The match ignores case, so "march" matches March.
        if (months[which - 1].equalsIgnoreCase(ans)) {
            Correct(QUESTION, MAX_MARK, procedureName);
            return;
        }

        Wrong(QUESTION, procedureName, " not quite expected " + months[which - 1] + " for " + ans + " got " + ans);
    }

    // classes and modules
    public static boolean markQuestion9() {
        final int QUESTION = 9;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 10;
        assert procedureName.equals("CW4I");
        assert processingApp != null;
        marks[QUESTION] = 0;

        Object result = callProcedureNoArguments(processingApp, procedureName);
        // A null result ends marking with only a printed message: lastErrorMessage keeps its
        // earlier value and the mark stays at the zero set above.
        if (result == null) {
            System.err.println(procedureName + "  null robot or no method. [No Marks]");
            return false;
        }
        String className = result.getClass().getCanonicalName();
        // contains checks for a substring of the full canonical name, so a nested class such as
        // Outer.CW4IROBOT still passes.
        if (className.contains("CW4IROBOT") == false) {
            Wrong(QUESTION, procedureName, " Class wasn't called  exactly CW4IROBOT.");
            return false;
        }

        // testing
        Field[] fields = result.getClass().getDeclaredFields();
        boolean correct = false;
        for (Field f : fields) {
            if (f.getName().contains("horizontal") == true) {
                correct = true;
                break;
            }
        }
        if (correct == false) {
            Wrong(QUESTION, 2, procedureName, " Could not find the field 'horizontal'");
            return false;
        }

        Method[] methods = result.getClass().getDeclaredMethods();
        correct = false;
        for (Method m : methods) {
            // The name match ignores case and parameters, so Move() and move(int) both pass.
            if (m.getName().equalsIgnoreCase("move") == true) {
                correct = true;
                break;
            }
        }
        if (correct == true) {
            Correct(QUESTION, MAX_MARK, procedureName);
            return true;
        }
        // Having the class and field but no move method still earns 6 of the 10 marks.
        Wrong(QUESTION, 6, procedureName, " Could not find the method 'move'");
        return false;

    }

    public static boolean markQuestion10() {
        final int QUESTION = 10;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 15;
        assert procedureName.equals("CW4J");
        assert processingApp != null;
        marks[QUESTION] = 0;

        // Only the first three generated strings are passed in.
        String[] items = makeRandomStringArray(8, 4);
        String a = items[0];
        String b = items[1];
        String c = items[2];

        Object result = call3StringArgumentReturnObjectFunction(processingApp, procedureName, a, b, c);

        if (result == null || result instanceof String == false) {
            Wrong(QUESTION, procedureName, " Internal error or your returning null");
            return false;
        }
        String answer = (String) result;
        // A shorter answer cannot hold all three inputs, so it fails before the format check.
        if (answer.length() < items[0].length() + items[1].length() + items[2].length()) {
            Wrong(QUESTION, procedureName, " Empty or not returning all items in the list");
            return false;
        }
        // split drops trailing empty strings, so "a,b," gives two parts and fails the check for
        // exactly three.
        String[] bits = answer.split(",");
        if (bits == null || bits.length != 3) {
            Wrong(QUESTION, procedureName, " You didn't return the Strings together like This."
                    + items[0] + "," + items[1] + "," + items[2]);

            return false;
        }

        // Confirms the compareToIgnoreCase rule that the checks below rely on: a later or equal
        // string compares as zero or more.
        boolean bGreaterThanA = "b".compareToIgnoreCase("a") >= 0;
        assert bGreaterThanA == true;
        bGreaterThanA = "b".compareToIgnoreCase("b") >= 0;
        assert bGreaterThanA == true;

        // Only the order of the three parts is checked, not that they are the inputs:
        // "apple,Banana,cherry" passes, while "b,a,c" earns 2.
        if ((bits[2].compareToIgnoreCase(bits[1]) >= 0) == false) {
            Wrong(QUESTION, 2, procedureName, " This is Not in order ignoreing case " + answer);
            return false;
        }
        if ((bits[1].compareToIgnoreCase(bits[0]) >= 0) == false) {
            Wrong(QUESTION, 2, procedureName, " This is Not in order ignoreing case " + answer);
            return false;
        }

        Correct(QUESTION, MAX_MARK, procedureName);
        return true;
    }

    public static boolean markQuestion11() {
        final int QUESTION = 11;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 15;
        assert procedureName.equals("CW4K");
        assert processingApp != null;
        marks[QUESTION] = 0;

        Object result = callProcedureNoArguments(processingApp, procedureName);
        if (result == null) {
            Wrong(QUESTION, 0, procedureName, "No method or no result  ");
            return false;
        }
        if (result instanceof Integer == false) {
            Wrong(QUESTION, 0, procedureName, "No an int method or no result  ");
            return false;
        }
        int line = (Integer) result;
        // An answer of 7 gets 3 marks and a hint; only 184, 185 or 186 earn full marks.
        if (line == 7) {
            Wrong(QUESTION, 3, procedureName, line + " Nearly needs 'Outbat' and 'Killack' on same line INCORRECT RESULT ");
            return false;
        }
        if (line != 185 && line != 186 && line != 184) {
            Wrong(QUESTION, 0, procedureName, line + " is INCORRECT RESULT ");
            return false;
        }
        Correct(QUESTION, MAX_MARK, procedureName);
        return true;
    }

    public static boolean markQuestion12() {
        final int QUESTION = 12;
        final String procedureName = ProcedureName(QUESTION);
        final int MAX_MARK = 20;
        assert procedureName.equals("CW4L");
        assert processingApp != null;
        marks[QUESTION] = 0;

        // Sorting puts the two largest values at the end, which the out-of-reach target below
        // relies on.
        int[] array = makeArray(25, 100);
        Arrays.sort(array);
        assert array[array.length - 1] >= array[array.length - 2];

        // two different indexes whose values make a reachable sum
        int a = (int) (Math.random() * (array.length - 1));
        int b = 0;
        // Math.random() * (length - 1), truncated, gives an index from 0 to length - 2, so the
        // last element is never picked. The loop needs at least three elements to find a second,
        // different index.
        do {
            b = (int) (Math.random() * (array.length - 1));
        } while (a == b);
   
        // The target is the sum of values at two distinct indexes, so a correct method must return
        // true.
        Boolean result = callFunctionIntArrayANDIntArgumentReturnBoolean(processingApp, procedureName, array, array[a] + array[b]);
        if (result == null) {
            Wrong(QUESTION, 0, procedureName, "No method or no result (internal error?)  ");
            return false;
        }
   
        if (result == false) {
            Wrong(QUESTION, 0, procedureName, "Should be correct ie "
                    + array[a] + " " + array[b] + " = " + (array[a] + array[b]) + " be methodical.");
            return false;
        }

        // No pair can add up to more than the two largest values, so this target is out of reach;
        // for example, sorted {2, 5, 9, 14} gives 14 + 9 + 2 = 25.
        int unreachable = array[array.length - 1] + array[array.length - 2] + 2;
        result = callFunctionIntArrayANDIntArgumentReturnBoolean(processingApp, procedureName, array, unreachable);
        // Here a null result fails too, as does true.
        if (result == null || result == true) {
            Wrong(QUESTION, 0, procedureName, "Should be false ie "
                    + " as no number adds up  " + unreachable + "Note bouncing is your code problem.");
            return false;
        }

        Correct(QUESTION, MAX_MARK, procedureName);
        return true;
    }
}
