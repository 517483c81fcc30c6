/*
 * Marks a student's program object (processingApp) for assessment 3 by calling its methods and
 * reading its fields through reflection, then scoring each answer into the inherited marks array.
 * Each markQuestionN builds a member name such as CW3A from PREFIX, ASSESSMENTNUMBER and a letter,
 * and invokes it through Mother helpers. It then checks the type and value of what comes back,
 * writes a score into marks[N], and prints a verdict to standard error, usually also storing it in
 * lastErrorMessage. setUp must run first so that processingApp and the student details are set;
 * markAll then records the run, marks questions 1 to 13 in order and ends with endGetMarks.
 * Several questions build fresh random inputs on each call and give partial marks for answers that
 * are off by one.
 */
package uk.ac.rennenix.dalton;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * processingApp, marks, lastErrorMessage, ASSESSMENTNUMBER, studentID and the reflective call
 * helpers are not declared here, so they come from Mother or its ancestors and are shared by every
 * mark method.
 */
public class Assessment3 extends Mother {

    /**
     * along with A,B,C...
     */
    private static final String PREFIX = "CW";

    /**
     * Delegates the common setup to Mother.setUp, then fixes the version and assessment number
     * that every procedure name depends on; sketchPath is accepted but not passed on.
     */
    public static void setUp(String studentname, String theStudentID, Object app, String sketchPath) {

        Mother.setUp(studentname, theStudentID, app);
        version = 3.0f;
        // Must be 3 before any markQuestionN runs, or the names become CW<other>A and no student
        // method is found.
        ASSESSMENTNUMBER = 3;

    }

    /**
     *
     * call functions, see results of tests, where points are given
     */
    public static void markAll() {
        // Recorded before any question is marked, so the run is logged even if a later question
        // fails.
        Mother.recordRun();

        // Reset here as well as in setUp, so each procedure name built below is CW3A through CW3M
        // whatever ASSESSMENTNUMBER held before.
        ASSESSMENTNUMBER = 3;

        // Each call resets and fills its own marks slot; the boolean results of questions that
        // return one are ignored here.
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
        markQuestion13();



        // Runs after all thirteen questions, once every marks[1..13] slot has its final value.
        endGetMarks();

    }

    /**
     * Full marks only when CW3A returns the String "itself" or "itself." in any case; every other
     * outcome returns false with marks[1] left at 0.
     */
    public static boolean markQuestion1() {

        final int QUESTION = 1;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "A";

        // Holds only when ASSESSMENTNUMBER is 3, which markAll and setUp guarantee.
        assert procedureName.equals(PREFIX + "3" + "A");

        assert processingApp != null;

        // Cleared first, so an early return leaves no score from a previous run.
        marks[QUESTION] = 0;

        Object result = Mother.callProcedureNoArguments(processingApp, procedureName);

        if (result == null) {
            System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT or The function is setup wrong [No Marks]");
            return false;
        } else if (!(result instanceof String)) {
            System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT. The function is not giveing back an String  [No Marks]");
            return false;
        } else {
            String userResult = (String) result;

            // The empty String is rejected on its own before the accepted-answer test.
            if (userResult.equals("")) {
                System.err.println(lastErrorMessage = procedureName + userResult + " is the wrong answer   [No Marks]");

                return false;

            } else if (userResult.equalsIgnoreCase("itself") || userResult.equalsIgnoreCase("itself.")) {

            } else {
                System.err.println(lastErrorMessage = procedureName + userResult + " is the wrong answer   [No Marks]");

                return false;
            }

        }

        System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
        marks[QUESTION] = 5;

        return true;
    }

    /* 2: checks the float returned by CW3B against the expected value
     * and warns when the student ID/name is still the default.
     */
    public static void markQuestion2() {
        // Awards 5 only if CW3B returns a Float close to correctValue; the ID/name warning is
        // printed either way and does not change the mark.
        final int QUESTION = 2;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "B";
        assert processingApp != null;
        marks[QUESTION] = 0;

        // The expected answer; the student's float is compared to it within a 0.001 tolerance
        // below.
        float correctValue = 13.111111f;

        Object result = Mother.callFunctionNoArgumentsReturnsAnything(processingApp, procedureName);

        // A null or default student ID or name only triggers a warning, not a mark penalty.
        if (studentID == null || studentID.equalsIgnoreCase("W3030202") || stundName == null || stundName.equals("My Name")) {
            System.err.println(lastErrorMessage = "**NOTE YOUR STUDENT ID/NAME IS NOT SET YET **");
        }

        // A null result also fails this instanceof test, so a missing method lands in the no-marks
        // branch.
        if (!(result instanceof Float)) {
            System.err.println(procedureName + " INCORRECT or no function. [No Marks]");

        } else {
            Float userResult = (Float) result;

            // Compares within 0.001 through nearlyEquals, so a float that differs only in its last
            // digits still counts as correct.
            if (!Mother.nearlyEquals(correctValue, userResult, 0.001d)) {
                System.err.println(lastErrorMessage = procedureName + " Your Answer = " + userResult + " Incorrect  You need to loop up about integer division. https://www.youtube.com/watch?v=ql3G1ZSe098 [No marks] " + correctValue);

            } else {
                marks[QUESTION] = 5;
                System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
            }
        }
    }

    /* 3: CW3C must return a String starting with "Hi" that splits on spaces
     * into between 6252 and 6262 parts.
     */
    public static void markQuestion3() {
        // The answer must split on single spaces into 6252 to 6262 parts and begin with "Hi" or
        // "hi"; size is checked before the prefix.
        final int QUESTION = 3;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "C";
        assert processingApp != null;

        marks[QUESTION] = 0;
        Object result = Mother.callFunctionNoArgumentsReturnsAnything(processingApp, procedureName);

        if (result == null) {
            System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT or The function is setup wrong [No Marks]");
        } else if (!(result instanceof String)) {
            System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT. The function is not giveing back an String  [No Marks]");
        } else {

            final String studentAnswer = (String) result;

            if ("".equals(studentAnswer)) {
                System.err.println(lastErrorMessage = procedureName + " Empty answer is INCORRECT answer [No Marks]");

            } else {
                // split(" ") drops trailing empty parts but keeps empty parts between doubled
                // spaces, e.g. "Hi Ann Hi Ann" gives 4 parts and "Hi  Ann" gives 3.
                String[] bits = studentAnswer.split(" ");

                if (bits.length < 6252) {
                    System.err.println(lastErrorMessage = procedureName + " Need 'Hi + your name 6252 times ( with spaces between)  [No Marks]");
                    return;
                } else if (bits.length > 6252 + 10) {
                    System.err.println(lastErrorMessage = procedureName + " Too Many! Need 'Hi + your name 6252 times ( with spaces between)   [No Marks]");
                    return;
                } else if (!studentAnswer.startsWith("Hi") && !studentAnswer.startsWith("hi")) {
                    System.err.println(lastErrorMessage = procedureName + " Need Happy at the front + your name 6252 times [No Marks]");
                    return;
                }
                marks[QUESTION] = 5;

                System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
            }

        }

    }

    /**
     * Calls the inherited loop with n and then prints n to standard error.
     */
    public static void println(int n) {
        loop(n);
        System.err.println(n);
    }

    /**
     * checks the int field CW3D holds 42
     */
    public static void markQuestion4() {

        // Scans processingApp's declared fields for one whose name contains "CW3D"; a primitive
        // int field earns at least 2 marks and the value 42 earns 5.
        final int QUESTION = 4;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "D";
        assert processingApp != null;

        marks[QUESTION] = 0;
        int correctValue = 42;
        Field[] fields = processingApp.getClass().getDeclaredFields();
        for (Field f : fields) {
            // contains, not equals, so any field whose name includes CW3D matches; the first such
            // field in getDeclaredFields order decides the mark.
            if (f.getName().contains(procedureName)) {

                // isAssignableFrom(int.class) holds only for the primitive int type itself, so an
                // Integer or long field is skipped.
                if (f.getType().isAssignableFrom(int.class)) {

                    Object value = null;
                    try {
                        // Reading a field of the student's class can fail on access; value then
                        // stays null.
                        value = f.get(processingApp);
                    } catch (IllegalArgumentException ex) {
                        System.err.println(lastErrorMessage = procedureName + " IllegalArgumentException internal error  ! [no Marks]");
                    } catch (IllegalAccessException ex) {
                        System.err.println(lastErrorMessage = procedureName + " field should be public  ! ");
                    }
                    // Set before the value check, so an int field that exists but can't be read
                    // still ends in the 2-mark "Nearly" branch, because null is not an Integer.
                    marks[QUESTION] = 2;
                    if (value instanceof Integer) {
                        // The Field.get result is a boxed Integer; the cast unboxes it for the
                        // comparison with 42.
                        int v = (int) value;
                        if (v != correctValue) {
                            System.err.println(lastErrorMessage = procedureName + " Value should be multiplying five by eight and adding two Not " + value + ", [ 2/5 Marks ]  ");
                            return;
                        }
                        System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
                        marks[QUESTION] = 5;
                        return;
                    } else {
                        System.err.println(lastErrorMessage = procedureName + "Nearly, Variable needs to hold a int ! [2/5 Marks]");

                        return;
                    }

                }
            }
        }
        // Reached only when no field name contains CW3D with int type.
        marks[QUESTION] = 0;
        System.err.println(procedureName + " " + procedureName + " INCORRECT ( can't help you)  [No Marks]");

    }

    /**
     * Reads an int field by name and returns Integer.MAX_VALUE as a sentinel on any failure: field
     * not found, access error, or a non-Integer value; a real field holding MAX_VALUE looks the
     * same as a failure.
     */
    private static int getFieldIntValueFromName(Object processingApp, String fieldName, String procedureName) {
        Field field = Mother.getFeildFromObject(processingApp, fieldName);
        if (field != null) {
            Object value = null;
            try {
                value = field.get(processingApp);
            } catch (IllegalArgumentException ex) {
                System.err.println(lastErrorMessage = procedureName + " IllegalArgumentException internal error  ! ");
                return Integer.MAX_VALUE;
            } catch (IllegalAccessException ex) {
                System.err.println(lastErrorMessage = procedureName + " field should be public  ! ");
                return Integer.MAX_VALUE;
            }
            if (value instanceof Integer) {
                // Unboxes the Integer that Field.get returns for a primitive int field.
                return (int) value;

            } else {
                System.err.println(lastErrorMessage = procedureName + "  Internal probelms with " + fieldName);
                return Integer.MAX_VALUE;
            }
        } else {
            System.err.println(lastErrorMessage = procedureName + " field/instance variable " + fieldName + "  NOT FOUND");
            return Integer.MAX_VALUE;
        }
    }

    /**
     * CW3E must return the last element of the list and add one to CW3D for
     * each element
     */
    public static boolean markQuestion5() {
        // Checks both the return value of CW3E and its side effect on the CW3D counter, comparing
        // the counter before and after the call.
        final int QUESTION = 5;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "E";
        final String fieldName = PREFIX + ASSESSMENTNUMBER + "D";

        assert processingApp != null;
        marks[QUESTION] = 0;

        // The random strings are copied into an ArrayList because CW3E is called with a list,
        // while the array is kept to know the expected last element and the count.
        String[] values = Mother.makeRandomStringArray(40, 8);
        ArrayList<String> list = new ArrayList<>();
        for (String v : values) {
            list.add(v);
        }

        assert list != null;

        // Read before the call, so the counter change made by CW3E can be measured as endValue
        // minus startValue.
        int startValue = getFieldIntValueFromName(processingApp, fieldName, procedureName);

        Object answer = Mother.callFunctionObjectReturnObject(processingApp, procedureName, list);
        // A null answer also fails instanceof, so this one test covers both a missing method and a
        // wrong return type.
        if (answer == null || !(answer instanceof String)) {
            System.err.println(lastErrorMessage = procedureName + " . no result [No Marks]   ! ");
            return false;
        }

        String result = (String) answer;
        assert answer != null;

        if (result.equals("")) {
            System.err.println(lastErrorMessage = procedureName + " Incorrect no result [No Marks]   ! ");
            return false;
        } else if (result.equals(values[values.length - 1])) {

            int endValue = getFieldIntValueFromName(processingApp, fieldName, procedureName);

            // Only a warning: the sentinel values still flow into the comparisons below; if both
            // reads fail, the difference is 0 and the 2-mark branch applies.
            if (endValue == Integer.MAX_VALUE || startValue == Integer.MAX_VALUE) {
                System.err.println(lastErrorMessage = procedureName + " Note  " + fieldName + " Not readable ");
            }

            // E.g. CW3D starting at 42 with 40 list items must end at 82 for full marks.
            if (endValue - startValue == values.length) {
                marks[QUESTION] = 5;
                System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
                return true;

            } else if (endValue == startValue) {
                marks[QUESTION] = 2;
                System.err.println(lastErrorMessage = procedureName + " You not adding one to " + fieldName + " for each item in the array.  https://youtu.be/7M_V-VbS8BI  Partial ! [2/5 Marks]");
            } else if (endValue - startValue > values.length) {
                marks[QUESTION] = 4;
                System.err.println(lastErrorMessage = procedureName + " Your adding TO MUCH " + fieldName + " for each item in the array.  Partial ! [4/5 Marks]");
                return true;

            } else if (endValue - startValue > 0) {
                marks[QUESTION] = 2;
                System.err.println(lastErrorMessage = procedureName + " You not adding *enough* to " + fieldName + " for each item in the array.  Partial ! [2/5 Marks]");

            }

        } else {
            marks[QUESTION] = 1;
            System.err.println(lastErrorMessage = procedureName + " partial " + result + "Is not the last element of the array. Remember zero indexed https://www.youtube.com/watch?v=KJxW2y69XEE   [1/5 Marks]   ! ");

        }
        return false;

    }

    /**
     * test: array of strings: returns the second element from the array
     */
    public static boolean markQuestion6() {
        // Passes a random list to CW3F and expects the element at index 1; returning the element
        // at index 2 gets 2 marks for counting from one.
        final int QUESTION = 6;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "F";
        assert processingApp != null;

        marks[QUESTION] = 0;

        // Fresh random strings on each run, so a hard-coded return value can't match values[1].
        String[] values = Mother.makeRandomStringArray(40, 8);
        ArrayList<String> list = new ArrayList<>();
        for (String v : values) {
            list.add(v);
        }

        Object result = Mother.callFunctionObjectReturnObject(processingApp, procedureName, list);
        if (result == null || !(result instanceof String)) {
            System.err.println(procedureName + " INCORRECT or no function. [No Marks]");
        } else {
            String answer = (String) result;

            // Compared ignoring case, so a String that differs from values[1] only in letter case
            // still earns full marks.
            if (answer.equalsIgnoreCase(values[1])) {
                marks[QUESTION] = 5;
                System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
                return true;
            } else if (answer.equalsIgnoreCase(values[2])) {
                marks[QUESTION] = 2;
                System.err.println(lastErrorMessage = procedureName + " NEARLY emember zero indexed https://www.youtube.com/watch?v=KJxW2y69XEE  ! [2 Marks]");
                return false;
            }

            marks[QUESTION] = 0;
            System.err.println(lastErrorMessage = procedureName + "  " + answer + " Incorrect    !  [5 Marks]");
            return false;
        }

        return false;
    }

    /**
     * test: array of strings: modify 3rd item in array
     */
    public static boolean markQuestion7() {
        // Passes a random list to CW3G and inspects the same list object afterward, since the
        // answer is measured by the mutation, not a return value.
        final int QUESTION = 7;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "G";
        assert processingApp != null;
        marks[QUESTION] = 0;

        String[] values = Mother.makeRandomStringArray(40, 8);
        // Saved before the call so a changed but mistyped item at index 2 can be told apart from
        // an untouched one.
        String oldValue = values[2];
        ArrayList<String> list = new ArrayList<>();
        for (String v : values) {
            list.add(v);
        }

        // Any return value is ignored; only what the procedure does to list matters.
        Mother.callProcedureObjectArgument(processingApp, procedureName, list);

        // Checked before index 2, so writing "CHANGED ITEM" at index 3 gives 2 marks even if index
        // 2 was also changed.
        if (list.get(3).equalsIgnoreCase("CHANGED ITEM")) {
            marks[QUESTION] = 2;
            System.err.println(lastErrorMessage = procedureName + " NEARLY look up about indexing https://www.youtube.com/watch?v=KJxW2y69XEE  ! [2/5 Marks]");
            return false;

        }
        if (list.get(2).equalsIgnoreCase("CHANGED ITEM")) {
            marks[QUESTION] = 5;
            System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");

            return true;
        } else if (!list.get(2).equalsIgnoreCase(oldValue)) {
            marks[QUESTION] = 2;
            System.err.println(lastErrorMessage = procedureName + " NEARLY, you did't get new text 'CHANGED ITEM' right  ! [2/5 Marks]");

            return false;
        }

        marks[QUESTION] = 0;
        System.err.println(lastErrorMessage = procedureName + " Incorrect    !  [0 Marks]");
        return false;
    }

    /**
     * test: array of strings: return number of items in the list
     */
    public static void markQuestion8() {

        // Expects CW3H to return the list's size as an Integer; a count one too high gets 2 marks.
        final int QUESTION = 8;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "H";
        assert processingApp != null;
        marks[QUESTION] = 0;

        String[] values = Mother.makeRandomStringArray(40, 8);
        ArrayList<String> list = new ArrayList<>();
        for (String v : values) {
            list.add(v);
        }

        Object answer = Mother.callFunctionObjectReturnObject(processingApp, procedureName, list);
        // Requires a boxed Integer, so a long or float count is treated as no answer.
        if (answer == null || !(answer instanceof Integer)) {
            System.err.println(procedureName + " INCORRECT or no function. [No Marks]");

        } else {

            // Unboxes the Integer that passed the instanceof test above.
            int value = (int) answer;
            if (value == values.length) {
                marks[QUESTION] = 5;
                System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
            } else if (value == values.length + 1) {
                marks[QUESTION] = 2;
                System.err.println(lastErrorMessage = procedureName + " NEARLY ! [2 Marks]");
            } else {
                System.err.println(lastErrorMessage = procedureName + " INCORRECT ! [0 Marks]");
            }

        }

    }

    /**
     * Testing return string
     *
     * CW3I is called with four sets of (connections, server, last connect)
     * arguments and must return "Under attack" or "Not under attack" for each.
     *
     * @return true when all four cases are right
     */
    public static boolean markQuestion9() {
        // Runs the four cases in order and stops at the first wrong or null answer, scoring 2 per
        // case passed before it; all four correct jumps to the full 10.
        final int QUESTION = 9;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "I";
        assert processingApp != null;
        marks[QUESTION] = 0;
        // Parallel arrays: index i of openConnections, fellowServer, lastConnect and expected
        // together form one test case.
        int[] openConnections = {100, 30, 49, 4};
        boolean[] fellowServer = {false, false, true, true};
        boolean[] lastConnect = {false, true, true, false};
        String[] expected = {"Under attack", "Not under attack", "Not under attack", "Under attack"};
        int score = 0;
        for (int index = 0; index < openConnections.length; index++) {

            String answer = Mother.callFunctionBool_Int_Bool_Bool_returnString(processingApp, procedureName, openConnections[index], fellowServer[index], lastConnect[index]);

            if (answer == null) {
                System.err.println(lastErrorMessage = procedureName + " INCORRECT [No marks]");
                return false;
            } else if (!answer.equalsIgnoreCase(expected[index])) {
                // score counts only the cases passed before this one, e.g. failing the third case
                // after passing two gives 4.
                System.err.println(lastErrorMessage = procedureName + " INCORRECT with " + (openConnections[index]) + " " + fellowServer[index] + " " + lastConnect[index] + " Expected '" + expected[index] + "' [" + score + "/10  Marks]");
                marks[QUESTION] = score;

                return false;

            } else {
                // print, not println, so passed cases stay on one line until the final message.
                System.err.print(" TEST " + index + " CORRECT. ");
                score += 2;

            }
        }

        // The leading carriage return moves back to the start of the line holding the TEST
        // messages.
        System.err.println(lastErrorMessage = "\r" + procedureName + " CORRECT ! [10 marks]");
        marks[QUESTION] = 10;

        return true;

    }

    /**
     * Testing
     *
     * CW3J must return the index of the searched page, and -1 when the page
     * is not in the array.
     *
     * @return true when both checks pass
     */
    public static boolean markQuestion10() {
        // Two checks: finding a randomly chosen page gives 5 marks, then getting -1 for a page
        // that isn't in the array raises it to 10.
        final int QUESTION = 10;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "J";

        assert procedureName.equals("CW3J");

        assert processingApp != null;
        marks[QUESTION] = 0;

        String[] pages = Mother.makeRandomStringArray(100, 100);
        // The float is truncated toward zero, so which is an index from 0 to pages.length - 1
        // inclusive.
        int which = (int) Mother.makeRandomFloat(0, pages.length - 1);

        // The page is passed as pages[which]; a search that stops at the first equal string could
        // return a lower index if the random array holds duplicates.
        Integer answer = Mother.callFunctionStringArray_StringArgumentReturnInteger(processingApp, procedureName, pages, pages[which]);
        if (answer == null) {
            System.err.println(lastErrorMessage = procedureName + "  INCORRECT RESULT or no method. [No Marks]");
            return false;
        } else {
            int result = answer;

            // A result of -2 is rejected with its own message before comparing with which.
            if (result == -2) {
                System.err.println(lastErrorMessage = procedureName + " INCORRECT  [No Marks]");
                return false;
            }

            if (result != which) {
                System.err.println(lastErrorMessage = procedureName + " INCORRECT expected '" + which + "' got '" + result + "' [No Marks]");
                return false;

            } else {

                // Kept if the second check fails, so a working search without the -1 case ends at
                // 5 marks.
                marks[QUESTION] = 5;
                lastErrorMessage = procedureName;

                // a page that is not in the array
                answer = Mother.callFunctionStringArray_StringArgumentReturnInteger(processingApp, procedureName, pages, "9203920392039");
                if (answer == null) {
                    System.err.println(lastErrorMessage = procedureName + "  INCORRECT RESULT or no method. [No Marks]");
                    return false;
                } else {
                    result = answer;

                    if (result != -1) {
                        System.err.println(lastErrorMessage = procedureName + " INCORRECT expected -1 got " + result + " [5 Marks]");
                        return false;

                    } else {
                        marks[QUESTION] = 10;
                        System.err.println(lastErrorMessage = procedureName + " CORRECT ! [10 Marks]");
                        return true;

                    }
                }
            }

        }

    }

    /**
     * test- array
     *
     * CW3K must return -1 when all values are in range, and the index of the
     * value that is out of range otherwise.
     *
     * @return true when both checks pass
     */
    public static boolean markQuestion11() {
        // Two checks: an all-in-range array must give -1 (2 marks), then the same array with one
        // value forced out of range must give that index, 4 (5 marks).
        final int QUESTION = 11;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "K";

        assert procedureName.equals("CW3K");
        assert processingApp != null;

        marks[QUESTION] = 0;
        // The valid range is [lower, upper), so upper sits 65535 above lower.
        int upper = 232235520 + 65535;
        int lower = 232235520;
        assert upper > lower;

        // The assertions below require every generated value, once shifted by lower, to stay below
        // upper.
        int[] values = Mother.makeArray(11, 1000);

        for (int index = 0; index < values.length; index++) {
            // Shifts each value into the range, e.g. a generated 500 becomes 232235520 + 500.
            values[index] += lower;
            assert values[index] >= lower;
            assert values[index] < upper;
        }

        Integer answer = Mother.callFunctionIntArrayArgumentReturnInt(processingApp, procedureName, values);

        if (answer == null) {
            System.err.println(lastErrorMessage = procedureName + "  INCORRECT RESULT or no method. [No Marks]");
            return false;

        } else if (answer == -2) {
            System.err.println(lastErrorMessage = procedureName + " INCORRECT [No Marks]");
            return false;

        } else if (answer != -1) {
            System.err.println(lastErrorMessage = procedureName + " INCORRECT returned  " + answer + "  when should have returned -1 [No Marks]");
            return false;
        } else {

            //partially correct
            marks[QUESTION] = 2;

            // 100003 is far below lower, so index 4 is now the only out-of-range value and the
            // expected answer.
            values[4] = 100003;
            // The same array object is passed again, now holding one changed element.
            answer = Mother.callFunctionIntArrayArgumentReturnInt(processingApp, procedureName, values);

            if (answer == null) {
                System.err.println(lastErrorMessage = procedureName + "  INCORRECT RESULT or no method. [No Marks]");
                return false;

            } else if (answer == -2) {
                System.err.println(lastErrorMessage = procedureName + " INCORRECT [No Marks]");
                return false;

            } else if (answer != 4) {
                System.err.println(lastErrorMessage = procedureName + " INCORRECT returned  " + answer + "  [No Marks]");
                return false;
            } else {
                marks[QUESTION] = 5;
                System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
                return true;
            }

        }

    }

    /**
     * CW3L must return an instance of CW3LClass with a primitive IPADDRESS
     * field
     *
     * @return true when a CW3LClass instance is returned
     */
    public static boolean markQuestion12() {

        // CW3L must return an object whose class name contains CW3LClass; a primitive field whose
        // name contains IPADDRESS gives 20 marks, and any other such instance gives 5.
        final int QUESTION = 12;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "L";

        assert procedureName.equals("CW3L");
        assert processingApp != null;

        marks[QUESTION] = 0;

        // Uses the inherited helper without the Mother prefix, the same call as in question 1.
        Object result = callProcedureNoArguments(processingApp, procedureName);

        // A result equal to the String "void" is treated like no result.
        if (result != null && !result.equals("void")) {

            String className = result.getClass().getCanonicalName();
            // contains, so any canonical name holding CW3LClass, including a nested-class name,
            // passes.
            if (!className.contains("CW3LClass")) {
                marks[QUESTION] = 0;
                System.err.println(lastErrorMessage = procedureName + " " + QUESTION + "You made a Class wasn't called  exactly CW3LClass [0 Marks]");

                return false;

            }
            Field[] fields = result.getClass().getDeclaredFields();
            for (Field f : fields) {
                if (f.getName().contains("IPADDRESS")) {
                    // isPrimitive accepts any primitive type such as int or long, but rejects
                    // String or a boxed type.
                    if (f.getType().isPrimitive()) {

                        System.err.println(lastErrorMessage = procedureName + " CORRECT ! [20 Marks]");
                        marks[QUESTION] = 20;

                        return true;
                    }

                }

            }
            // Returns true here with 5 marks, so true alone doesn't mean full marks.
            marks[QUESTION] = 5;
            System.err.println(lastErrorMessage = procedureName + " " + QUESTION + " No member of CW3LClass called 'IPADDRESS or it's wrong type [5 Marks]");

            return true;
        } else {
            System.err.println(lastErrorMessage = procedureName + "  INCORRECT No function " + procedureName + " [No Marks]");

            return false;
        }
    }

    public static boolean markQuestion13() {
        // Passes a random String array to CW3M and grades the returned text by how many of the
        // array's strings it contains and whether extra text surrounds them.
        final int QUESTION = 13;
        final String procedureName = PREFIX + ASSESSMENTNUMBER + "M";

        assert processingApp != null;

        marks[QUESTION] = 0;
        // Passed as a String[], unlike the ArrayList used in questions 5 to 8.
        String[] names = Mother.makeRandomStringArray(20, 30);

        String name = names[1];
        assert name != null;

        Object answer = Mother.callFunctionObjectReturnObject(processingApp, procedureName, names);
        if (answer == null) {
            System.err.println(lastErrorMessage = procedureName + "  Incorrect. No public method or arguments wrong format/type [No Marks]");
            return false;
        } else if (!(answer instanceof String)) {
            System.err.println(lastErrorMessage = procedureName + "  Incorrect. CW3M  right fucntion no [No Marks]");

        } else {
            String result = (String) answer;

            if (result.length() == 0) {
                System.err.println(lastErrorMessage = procedureName + " Incorrect. CW3M  empty String returned [No Marks]");
                return false;
            }
            int count = 0;
            int sizeCount = 0;
            for (String x : names) {
                // contains counts substrings, so a name found inside the text, or inside another
                // name, still counts; sizeCount sums the lengths of every name found.
                if (result.contains(x)) {
                    count++;
                    sizeCount += x.length();
                }

            }
            // Scoring steps: no names found 2, one or two 8, three or more but no extra text 10,
            // otherwise 15.
            if (count == 0) {
                marks[QUESTION] = 2;
                System.err.println(lastErrorMessage = procedureName + "Your not using any of the supplied news stories[2/15 Marks]");
                return false;
            } else if (count < 3) {
                marks[QUESTION] = 8;

                System.err.println(lastErrorMessage = procedureName + "Better but your not using all 4  [8 Marks]");
                return false;
            }//while you have the text in the news items it doesn't count
            else if (result.length() <= sizeCount) {
                marks[QUESTION] = 10;
                System.err.println(lastErrorMessage = procedureName + " You need to add some filler sentances like a news reader would [10/15 Marks]");
                return false;
            }
            marks[QUESTION] = 15;

            System.err.println(lastErrorMessage = procedureName + " Perfect [15/15 Marks]");

            return true;

        }
        return false;
    }

}
