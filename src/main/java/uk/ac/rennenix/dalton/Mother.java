/*
 * Holds the static marking state for one run and the helpers the assessments share. setUp must run
 * first: it stores the student, the app object and a fresh marks array, and without it
 * getCurrnetMarks and studentFeedBack would hit a null array. Marks build up in that array and are
 * summed by endGetMarks and studentFeedBack. Every call* wrapper goes through the private call
 * method, which finds a public method on the app by its name and the runtime types of the
 * arguments, and invokes it.
 */
package uk.ac.rennenix.dalton;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * The state and the helpers that every AssessmentN shares: who is marked, the marks,
 * random inputs, and calling the student's CW members by reflection.
 */
public class Mother {

	public static int ASSESSMENTNUMBER;
	public static float version;
	public static String stundName;
	public static String studentID;
	/** The student's object whose CW members are marked. */
	public static Object processingApp;
	/** The marks, indexed by question number (1 to 13). */
	public static int[] marks;
	public static String lastErrorMessage;
	/**
	 * loopStart resets this and loopEndCalled, loop adds to it and loopEnd sets the flag, so
	 * loopStart must come before each CW2C check.
	 */
	public static int loopSum;
	public static boolean loopEndCalled;

	public static void setUp(String studentname, String theStudentID, Object app) {
		stundName = studentname;
		studentID = theStudentID;
		processingApp = app;
		// Fourteen slots let question numbers 1 to 13 index the array directly. Slot 0 is never
		// printed by studentFeedBack.
		marks = new int[14];
		lastErrorMessage = "";
	}

	public static void recordRun() {
		System.err.println("Assessment " + ASSESSMENTNUMBER + " marker version " + version
				+ " for " + stundName + " (" + studentID + ") at " + new Date());
	}

	public static void endGetMarks() {
		System.err.println("TOTAL MARKS " + getCurrnetMarks());
	}

	public static int getCurrnetMarks() {
		int total = 0;
		// Adds up all fourteen slots, including slot 0, so the total and the feedback lines only
		// agree while slot 0 stays 0.
		for (int mark : marks) {
			total += mark;
		}
		return total;
	}

	public static void studentFeedBack() {
		// only Assessment 3 has a question M (CW3M)
		int questions = ASSESSMENTNUMBER == 3 ? 13 : 12;
		for (int question = 1; question <= questions; question++) {
			// 64 + question turns a question number into a capital letter: 1 gives 'A' (65) and 13
			// gives 'M' (77), so the output reads like "CW2C 3 marks".
			System.err.println("CW" + ASSESSMENTNUMBER + (char) (64 + question) + " " + marks[question] + " marks");
		}
		System.err.println("TOTAL " + getCurrnetMarks() + " marks");
	}

	public static String getLastErrorMessage() {
		return lastErrorMessage;
	}

	public static String getStundName() {
		return stundName;
	}

	// loop tracking for CW2C
	public static void loopStart() {
		loopSum = 0;
		loopEndCalled = false;
	}

	public static void loop(int n) {
		loopSum += n;
	}

	public static void loopEnd() {
		loopEndCalled = true;
	}

	public static boolean nearlyEquals(double a, double b, double tolerance) {
		// The test is inclusive, so a difference exactly equal to the tolerance counts as equal.
		return Math.abs(a - b) <= tolerance;
	}

	// random inputs: letters only, no spaces, commas or digits
	public static String makeRandomString(int length) {
		String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		StringBuilder result = new StringBuilder();
		for (int a = 0; a < length; a++) {
			// Math.random() is below 1, so the index runs from 0 to 51 and never reaches
			// letters.length(). A length of 0 gives an empty string.
			result.append(letters.charAt((int) (Math.random() * letters.length())));
		}
		return result.toString();
	}

	public static String[] makeRandomStringArray(int count, int length) {
		String[] result = new String[count];
		for (int a = 0; a < count; a++) {
			result[a] = makeRandomString(length);
		}
		return result;
	}

	public static float makeRandomFloat(float min, float max) {
		// Math.random() lies in [0, 1), so the result starts at min and runs up towards max. If
		// min is greater than max, the values fall between max and min instead.
		return (float) (min + Math.random() * (max - min));
	}

	public static int[] makeArray(int size, int max) {
		int[] result = new int[size];
		for (int a = 0; a < size; a++) {
			// Each value runs from 0 to max - 1 when max is positive. When max is 0, every element
			// is 0.
			result[a] = (int) (Math.random() * max);
		}
		return result;
	}

	public static Field getFeildFromObject(Object app, String fieldName) {
		try {
			// getDeclaredField finds only fields declared on the app's own class, not inherited
			// ones. A missing field comes back as null rather than an exception.
			return app.getClass().getDeclaredField(fieldName);
		} catch (NoSuchFieldException ex) {
			return null;
		}
	}

	/**
	 * Calls the student's public method of that name that takes these arguments.
	 * Returns null when there is no such method, when it throws, or when the result
	 * is not a returnType. A returnType of void.class takes any result, and "void" after a void method.
	 */
	private static Object call(Class<?> returnType, Object app, String procedureName, Object... args) {
		// getMethods returns public methods, including inherited ones, in no fixed order. The
		// first method whose name, argument count and argument types all fit is the one invoked.
		for (Method method : app.getClass().getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			if (!method.getName().equals(procedureName) || parameters.length != args.length) {
				continue;
			}
			boolean takes = true;
			for (int a = 0; a < args.length; a++) {
				// wrap() maps a primitive parameter to its box (float to Float, int to Integer),
				// so the boxed arguments of the varargs array match primitive parameters. A null
				// argument fails isInstance, so it never matches any method.
				takes &= MethodType.methodType(parameters[a]).wrap().returnType().isInstance(args[a]);
			}
			if (!takes) {
				continue;
			}
			try {
				Object result = method.invoke(app, args);
				if (returnType == void.class) {
					// The "void" string tells a void method that ran apart from a failure, since
					// both would otherwise give null.
					return method.getReturnType() == void.class ? "void" : result;
				}
				// A result of the wrong type comes back as null. For example, asking for Float
				// when the method returns an Integer gives null, just as a method that really
				// returns null does.
				return returnType.isInstance(result) ? result : null;
			} catch (InvocationTargetException ex) {
				System.err.println(procedureName + " threw " + ex.getCause());
				return null;
			} catch (IllegalAccessException ex) {
				System.err.println(procedureName + " could not be called " + ex);
				return null;
			}
		}
		return null;
	}

	public static Object callProcedureNoArguments(Object app, String procedureName) {
		return call(void.class, app, procedureName);
	}

	public static Object callFunctionNoArgumentsReturnsAnything(Object app, String procedureName) {
		return call(Object.class, app, procedureName);
	}

	public static void callProcedureObjectArgument(Object app, String procedureName, Object arg) {
		// The result is discarded, so a failure here shows only as the message that call prints.
		call(void.class, app, procedureName, arg);
	}

	public static Object callFunctionObjectReturnObject(Object app, String procedureName, Object arg) {
		return call(Object.class, app, procedureName, arg);
	}

	public static Float callFloatArgumentFunction(Object app, String procedureName, float value, boolean verbose) {
		// The cast cannot fail, because with Float.class the call method returns only a Float or
		// null.
		Float result = (Float) call(Float.class, app, procedureName, value);
		if (verbose && result == null) {
			System.err.println(procedureName + " no public method that takes a float and returns a float, or it failed");
		}
		return result;
	}

	public static Float callFloat2ArgumentFunction(Object app, String procedureName, float value1, float value2) {
		return (Float) call(Float.class, app, procedureName, value1, value2);
	}

	public static Object callFloat2ArgumentReturnObject(Object app, String procedureName, float value1, float value2) {
		return call(Object.class, app, procedureName, value1, value2);
	}

	public static Object callIntArgumentReturnObjectFunction(Object app, String procedureName, int value) {
		return call(Object.class, app, procedureName, value);
	}

	public static String callStringArgumentReturnStringFunction(Object app, String procedureName, String value) {
		return (String) call(String.class, app, procedureName, value);
	}

	public static Boolean callStringArgumentReturnBoolFunction(Object app, String procedureName, String value) {
		return (Boolean) call(Boolean.class, app, procedureName, value);
	}

	public static Object callStringArgumentReturnObjectFunction(Object app, String procedureName, String value) {
		return call(Object.class, app, procedureName, value);
	}

	public static Object call3StringArgumentReturnObjectFunction(Object app, String procedureName, String a, String b, String c) {
		return call(Object.class, app, procedureName, a, b, c);
	}

	public static Object callFunctionFloatBoolean_BooleanReturnObject(Object app, String procedureName, float value, boolean a, boolean b) {
		return call(Object.class, app, procedureName, value, a, b);
	}

	public static Object callFunctionStringArray_String_ArgumentReturnObject(Object app, String procedureName, String[] array, String value) {
		return call(Object.class, app, procedureName, array, value);
	}

	public static Integer callFunctionStringArray_StringArgumentReturnInteger(Object app, String procedureName, String[] array, String value) {
		return (Integer) call(Integer.class, app, procedureName, array, value);
	}

	public static Boolean callFunctionCharArrayANDICharArrayReturnInt(Object app, String procedureName, char[] array1, char[] array2) {
		return (Boolean) call(Boolean.class, app, procedureName, array1, array2);
	}

	public static Integer callFunctionBool_Bool_Bool_Bool_returnInteger(Object app, String procedureName, boolean a, boolean b, boolean c, boolean d) {
		return (Integer) call(Integer.class, app, procedureName, a, b, c, d);
	}

	public static String callFunctionBool_Int_Bool_Bool_returnString(Object app, String procedureName, int value, boolean a, boolean b) {
		return (String) call(String.class, app, procedureName, value, a, b);
	}

	public static Integer callFunctionInt_Bool_Bool_Bool_returnInteger(Object app, String procedureName, int value, boolean a, boolean b, boolean c) {
		return (Integer) call(Integer.class, app, procedureName, value, a, b, c);
	}

	public static Object callIntArrayIntArrayReturnObject(Object app, String procedureName, int[] array1, int[] array2) {
		return call(Object.class, app, procedureName, array1, array2);
	}

	public static Integer callFunctionIntArrayArgumentReturnInt(Object app, String procedureName, int[] array) {
		// The (Object) cast passes the array as the single argument of the varargs array.
		return (Integer) call(Integer.class, app, procedureName, (Object) array);
	}

	public static Boolean callFunctionIntArrayANDIntArgumentReturnBoolean(Object app, String procedureName, int[] array, int value) {
		return (Boolean) call(Boolean.class, app, procedureName, array, value);
	}
}
