/*
 * Marks twelve coursework answers, CW2A to CW2L, by calling each question's method on
 * processingApp through helpers from Mother, comparing what comes back with fixed or freshly
 * computed expected values, and writing a score into marks[1] to marks[12]. setUp must run first
 * so that processingApp and ASSESSMENTNUMBER are set, since every procedure name is built as
 * PREFIX plus ASSESSMENTNUMBER plus a letter. Each markQuestion method zeroes its own slot, raises
 * it only on a path it accepts, and records each verdict in the shared lastErrorMessage as it
 * prints it. markAll records the run, calls the twelve markers in order and finishes with
 * endGetMarks. One lazily created WorldRumbar, held in a static field, is shared by both world
 * getters and read by the CW2J marker.
 */
package uk.ac.rennenix.dalton;

import java.util.Arrays;

/**
 * This class contains tests for questions CW2A - CW2L
 */
public class Assessment2 extends Mother {
	/**
	 * Leading letters of every procedure name; with ASSESSMENTNUMBER 2 and a question letter such
	 * as "A", it gives "CW2A".
	 */
	private static final String PREFIX = "CW";

	
	
	/**
	 * Single world shared by both getters and read by markQuestion10; it stays null until one
	 * getter runs, and only those getters assign it in this class.
	 */
	private static WorldRumbar myWorld ;
	/**
	 * Creates the world on first call, seeded with stundName.hashCode(), so the same name always
	 * gives the same seed; later calls return that same instance. The assert only runs with
	 * assertions enabled; otherwise a null name reaches hashCode and throws NullPointerException.
	 */
	public static WorldInterface getWorld() {
		if (myWorld != null) return myWorld ;
		assert stundName != null ;
		myWorld = new WorldRumbar(stundName.hashCode()) ;
		return myWorld ;
	}
	
	
	/**
	 * Shares the myWorld field with getWorld, so whichever getter runs first creates the world and
	 * both then return that one instance.
	 */
	public static WorldInterface getWorld2() {
		if (myWorld != null) return myWorld ;
		assert stundName != null ;
		myWorld = new WorldRumbar(stundName.hashCode()) ;
		return myWorld ;
	}
	
	/**
	 * Sets up the marker for assessment 2
	 */
	public static void setUp(String studentname,String theStudentID,Object app, String sketchPath) {

		 // Runs the three-argument setUp first, then sets version and ASSESSMENTNUMBER; the number
		 // must be 2 before any marker runs, because each one asserts its built name, such as
		 // PREFIX+2+"A" giving "CW2A".
		 setUp(studentname,theStudentID,app) ;
		 version = 2.0f ;
		 
		 ASSESSMENTNUMBER = 2 ;
	}
	
	

	
	/**
	 * CW2A
	 */
	public static  boolean markQuestion1() {
		// Gives 5 marks when CW2A returns "Array" or "Arrays" in any letter case, such as
		// "ARRAYS"; a null result, a non-String, or any other text such as "array list" leaves
		// marks[1] at 0.
		final int QUESTION = 1 ;
		// Student must return a String
		final String procedureName =  PREFIX+ASSESSMENTNUMBER+"A" ;
		assert procedureName.equals("CW2A") ;
		// needs to be a procedure as any arguments
		assert processingApp != null ;
		// Run test
		marks[QUESTION] = 0 ;
		
		// Null is tested apart from the type so a missing or failing call gets its own message;
		// instanceof alone would also reject null.
		final Object result = callProcedureNoArguments(processingApp, procedureName);
		// Did they return a value?
		if (result == null) { 
			System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT or The function is setup wrong [No Marks]");
			return false;
		}
		// Is it the correct type 
		if (!( result instanceof String)) {
			System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT. The function is not giveing back an String  [No Marks]");
			return false;
		}
		final String userResult = (String) result;
		//Is the result correct
		if (!userResult.equalsIgnoreCase("Array")
				&&
				!userResult.equalsIgnoreCase("Arrays")) {
			System.err.println(lastErrorMessage = procedureName + "   '" + userResult + "' is the wrong answer   [No Marks]");
			return false;
		} else {
			// All Good
			System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
			marks[QUESTION] = 5;
			return  true;
		}
	}



	/**
	 * CW2B
	 */
	public static  void markQuestion2() {
		final int QUESTION = 2 ;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"B" ;
		assert procedureName.equals("CW2B") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ;

		// The input is random on every run, so the expected value is computed here: for an input
		// of 10 the student must return about 11.9599.
		final float input = makeRandomFloat(1, 100);
		final float correct = input * 1.19599f;

		final Float result = callFloatArgumentFunction(processingApp, procedureName,  input, true) ;
		//Error Checking
		if (result == null)  {
			System.err.println(lastErrorMessage = procedureName + " INCORRECT RESULT or The function is setup wrong [No Marks]");
			return;
		}
		// The answer passes when nearlyEquals accepts it against the expected value with a
		// tolerance of 0.01, so small float rounding differences still score.
		final boolean output  = nearlyEquals(result.floatValue(), correct, 0.01);
		if (!output) {
			//FAIL
			System.err.println(lastErrorMessage = procedureName + "   '" + result + "' is the wrong answer correct " + correct + "  [No Marks]");
			return ;
		} 
		//YAY			
		marks[QUESTION] = 5;
		System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
	}


	
	/**
	 * CW2C
	 */
	public static void markQuestion3() {
	final int QUESTION = 3 ;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"C" ;
		assert procedureName.equals("CW2C") ;
		assert processingApp != null ;
		// Reset the loop tracking before calling the student's code
		marks[QUESTION] = 0 ;
		loopStart() ;
		callProcedureNoArguments(processingApp, procedureName);

		// The sum is only looked at if the student's code reported the end of its loop; otherwise
		// the question stops at 0 marks.
		if ( !loopEndCalled) {
			System.err.println(lastErrorMessage = procedureName + " Didn't called loop end Incorrect ! [0 Marks]");
			return ;
		}
		/**
		 * The expected sum is 814709
		 */
		if (loopSum == 0) {
			marks[QUESTION] = 0 ;
			System.err.println(lastErrorMessage = procedureName + " INCORRECT ! [0 Marks]");
		}  else
			if (loopSum > 814709 && loopSum != 814726) {
				System.err.println(lastErrorMessage = procedureName + " INCORRECT BUT CLOSE ! [0 Marks]");
				marks[QUESTION] = 2 ;

			} else
				if (loopSum == 814709) { // correct
					marks[QUESTION] = 5 ;
					System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
				} else if (loopSum == 813433) {
					marks[QUESTION] =  1;
					System.err.println(lastErrorMessage = procedureName + " NEARLY - read the spec 'inclusive' ! [1 Marks]");
				} else if (loopSum == 813450
						||
						loopSum==814726
						) {
					marks[QUESTION] = 1 ;
					System.err.println(lastErrorMessage = procedureName + " Close did you read the part about unlucky 17 ? [1 Marks]");
				} else
					if (loopSum < 814709) {
						marks[QUESTION] =0 ;
						System.err.println(lastErrorMessage = procedureName + " Not ! [0 Marks]");
					}
					else {
						assert false : "Unreachable "; 
					}

	}
	

	/**
	 * CW2D
	 */
	public static  void markQuestion4() {
		final int QUESTION = 4;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"D" ;
		assert procedureName.equals("CW2D") ;
		assert processingApp != null ;
		final String icelandicSwearword = "Kindur" ; // the word the student has to spot
		// Run test
		marks[QUESTION] = 0 ;

		//Input to give to the method
		String test = null ;
		// Random strings are drawn until one lacks the word, so the first call has a known false
		// answer; contains is case-sensitive, so only the exact spelling "Kindur" forces a redraw.
		do {
			// Argument
			test = makeRandomString(100);
			assert test != null ;
		}
		while (test.contains(icelandicSwearword)) ;

		// Call method
		Boolean result = callStringArgumentReturnBoolFunction(processingApp, procedureName, test);
		if (result == null) {
			System.err.println(lastErrorMessage = procedureName + " No Method ! [0 Marks]");
			return ;
		}
		// They are correct when not here
		if (result) {
			System.err.println(lastErrorMessage = procedureName + " Incorrect ! [0 Marks]");
			return ;

		}

		// Call with a bad word
		result = callStringArgumentReturnBoolFunction(processingApp, procedureName, test + " " + icelandicSwearword);
		if (result == null) {
			System.err.println(lastErrorMessage = procedureName + " No Method ! [0 Marks]");
			return ;
		}

		// The second input is the same clean string plus a space and the word at its end, so a
		// true result here shows the method finds the word in that position.
		if (!result) {
			System.err.println(lastErrorMessage = procedureName + " Incorrect failed to spot one. ! [0 Marks]");
			return ;
		}

		//OK
		marks[QUESTION] = 5;
		System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
	}


	/**
	 * Answers CW2E
	 */
	private static boolean checkE( final float temperature, final boolean newContinuousCough, final boolean lossOfSenseOfSmell) {
		// Reference answer for CW2E: a temperature from 32 to 38 inclusive is always negative
		// whatever the symptoms; outside that range the result is true when either symptom is
		// present. For example 34 with loss of smell gives false, while 45 with only a cough gives
		// true.
		if (temperature >= 32 && temperature <= 38) { 
			return false ;// normal temperature
		} else
			if (newContinuousCough || lossOfSenseOfSmell)
				return true;
			else
				return false;
	}
	/**
	 * CW2E
	 */
	public static  boolean markQuestion5() {
		final int QUESTION = 5;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"E" ;
		assert procedureName.equals("CW2E") ;
		assert processingApp != null ;
		// Run test
		marks[QUESTION] = 0 ;

		// GOOD ARGUMENTS 
		boolean newContinuousCough = false;
		boolean lossOfSenseOfSmell= false;
		float goodTemperature = 34;
		// Six calls are made in a fixed order and each answer is compared with checkE: (34, no,
		// no) false, (34, no, smell) false, (34, no, no) false, (45, no, no) false, (45, no,
		// smell) true, (45, cough, no) true. The first mismatch, or any null or non-Boolean
		// result, ends marking with 0.
		Object allGood = callFunctionFloatBoolean_BooleanReturnObject(processingApp, procedureName, goodTemperature, newContinuousCough, lossOfSenseOfSmell) ;
		if( allGood == null ||  ! ( allGood instanceof Boolean)) {
			System.err.println(lastErrorMessage = procedureName + " Internal error contact Dr Marlow   ! [0 Marks]");
			return false ;
		}  else  {
		
				boolean answer = (boolean) allGood ;
				if (answer != checkE( goodTemperature, newContinuousCough, lossOfSenseOfSmell)) {
					System.err.printf(" %g %b %b ", goodTemperature, newContinuousCough, lossOfSenseOfSmell);
					System.err.println(lastErrorMessage = procedureName + " You said someone has positive when should have been negative.  ! [0 Marks]");
					return false;
					}
				else {
					// Smell alone at a normal temperature must still be negative, because checkE
					// returns false for 34 before looking at any symptom.
					lossOfSenseOfSmell  = true ;
					allGood = callFunctionFloatBoolean_BooleanReturnObject(processingApp, procedureName, goodTemperature, newContinuousCough, lossOfSenseOfSmell) ;
					if( allGood == null ||  ! ( allGood instanceof Boolean)) {
						System.err.println(lastErrorMessage = procedureName + " Internal error contact Dr Marlow   ! [0 Marks]");
						return false ;
					} else {
						answer = (boolean) allGood ;
						if (answer != checkE( goodTemperature, newContinuousCough, lossOfSenseOfSmell)) {
							System.err.println(lastErrorMessage = procedureName + " You said someone has negative when should have been positive  ! [0 Marks]");
							return false; }
						else {
							lossOfSenseOfSmell= false;
							newContinuousCough  = false;
							allGood = callFunctionFloatBoolean_BooleanReturnObject(processingApp, procedureName, goodTemperature, newContinuousCough, lossOfSenseOfSmell) ;
							if( allGood == null ||  ! ( allGood instanceof Boolean)) {
								System.err.println(lastErrorMessage = procedureName + " Internal error contact Dr Marlow  ! \t[0 Marks]");
								return false ;
							} else {
								answer = (boolean) allGood ;
								if (answer != checkE( goodTemperature, newContinuousCough, lossOfSenseOfSmell)) {
									System.err.println(lastErrorMessage = procedureName + " You said someone has negative when should have been positive  ! [0 Marks]");
									return false; }
								else {
									// 45 lies outside the 32 to 38 range, so from here on the
									// symptoms decide the expected answer.
									goodTemperature = 45;
									 lossOfSenseOfSmell= false;
									 newContinuousCough  = false;
									allGood = callFunctionFloatBoolean_BooleanReturnObject(processingApp, procedureName, goodTemperature, newContinuousCough, lossOfSenseOfSmell) ;
									if( allGood == null ||  ! ( allGood instanceof Boolean)) {
										System.err.println(lastErrorMessage = procedureName + " Internal error contact Dr Marlow  ! \t[0 Marks]");
										return false ;
									} else {
										answer = (boolean) allGood ;
										if (answer != checkE( goodTemperature, newContinuousCough, lossOfSenseOfSmell)) {
											System.err.println(lastErrorMessage = procedureName + " Incorrect  ! [0 Marks]");
											return false; }
										else {
											goodTemperature = 45;
											 lossOfSenseOfSmell= true;
											 newContinuousCough  = false;
											allGood = callFunctionFloatBoolean_BooleanReturnObject(processingApp, procedureName, goodTemperature, newContinuousCough, lossOfSenseOfSmell) ;
											if( allGood == null ||  ! ( allGood instanceof Boolean)) {
												System.err.println(lastErrorMessage = procedureName + " Internal error contact Dr Marlow  ! \t[0 Marks]");
												return false ;
											} else {
												answer = (boolean) allGood ;
												if (answer != checkE( goodTemperature, newContinuousCough, lossOfSenseOfSmell)) {
													System.err.println(lastErrorMessage = procedureName + " Incorrect  ! [0 Marks]");
													return false; }
												else {
													goodTemperature = 45;
													 lossOfSenseOfSmell= false;
													 newContinuousCough  = true;
													allGood = callFunctionFloatBoolean_BooleanReturnObject(processingApp, procedureName, goodTemperature, newContinuousCough, lossOfSenseOfSmell) ;
													if( allGood == null ||  ! ( allGood instanceof Boolean)) {
														System.err.println(lastErrorMessage = procedureName + " Internal error contact Dr Marlow  ! \t[0 Marks]");
														return false ;
													} else {
														answer = (boolean) allGood ;
														if (answer != checkE( goodTemperature, newContinuousCough, lossOfSenseOfSmell)) {
															System.err.println(lastErrorMessage = procedureName + " Incorrect  ! [0 Marks]");
															return false; }
														else {
												// All Good
														marks[QUESTION] = 5;
														System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
														return true;
														}
													}					
											}
										}					
								}
							}
						}
					}
					}
				}
					}
				}
	}




	/**
	 * CW2F
	 */
	public static  boolean markQuestion6() {
		final int QUESTION = 6;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"F" ;
		assert procedureName.equals("CW2F") ;
		assert processingApp != null ;
		// Run test
		marks[QUESTION] = 0 ;
		String names [] = makeRandomStringArray(200,20);
		// find random string 
		int index = (int) (Math.random() * names.length);
		// Math.random() is below 1, so the cast truncates to an index from 0 to names.length - 1;
		// for a length of 200, a random value of 0.999 gives 199.
		assert index < names.length  ;
		assert index >= 0  ;
		assert names[index] != null ;
		assert names != null ;
		// call function
		Object answer = callFunctionStringArray_String_ArgumentReturnObject(processingApp, procedureName, names, names[index]) ;
		// Only a boxed Integer is accepted, and it must equal the chosen index exactly, not just
		// any position holding the same string.
		if( answer == null ||  ! ( answer instanceof Integer)) {
			System.err.println(lastErrorMessage = procedureName + " No answer or No Method ! [0 Marks]");
			return false ;
		} else {
			int result = (int) answer ;
			if (result != index) {
				System.err.println(lastErrorMessage = procedureName + " You didn't spot the string "+names[index] + " ! [0 Marks]");
				return false; }
			else {
				// a string that should not be in the array
				String unfindable = "Flappy" ;
				// The second call searches for "Flappy" and the marker accepts only -2 as its
				// answer; any other value, including -1, scores 0.
				answer = callFunctionStringArray_String_ArgumentReturnObject(processingApp, procedureName, names, unfindable) ;
				if( answer == null ||  ! ( answer instanceof Integer)) {
					System.err.println(lastErrorMessage = procedureName + " No answer or No Method ! [0 Marks]");
					return false ;
				} else {
					result = (int) answer ;
					if (result != -2) {
						System.err.println(lastErrorMessage = procedureName + " You found the index of somethign which didn't exist "+names[index] + " ! [0 Marks]");
						return false; }
					else {
					// All Good
					System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
					marks[QUESTION] = 5;
					return true;
				}
			}					
		}
	}
		
	}

	/**
	 * CW2G
	 */
	public static boolean  markQuestion7() {
		final int QUESTION = 7 ;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"G" ;
		assert procedureName.equals("CW2G") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ;
		char [] sample = makeRandomString(50).toCharArray() ;
		// Passing one array as both arguments sets up a case whose answer must be true; a null
		// answer is reported as a missing method.
		Boolean result = callFunctionCharArrayANDICharArrayReturnInt(processingApp, procedureName, sample, sample)  ;
		if (result == null){
			System.err.println(lastErrorMessage = procedureName +"No answer or No Method ! [0 Marks]");
			return false;
		}		
		if (!result) {
			System.err.println(lastErrorMessage = procedureName +
					"  Similar arrays but you returned false. Incorrect ! [0 Marks]");
			return false;
		}
		// A second, separately generated string is treated as different from the first, so the
		// method must now return false.
		char [] mismatch = makeRandomString(50).toCharArray() ;
		result = callFunctionCharArrayANDICharArrayReturnInt(processingApp, procedureName, sample, mismatch)  ;
		if (result == null){
			System.err.println(lastErrorMessage = procedureName +"No answer or No Method ! [0 Marks]");
			return false;
		}		
		if (result) {
			System.err.println(lastErrorMessage = procedureName +
					" Dissimlar arrays but you returned true. Incorrect ! [0 Marks]");
			return false;
		}
		marks[QUESTION] = 5 ;
		System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
		return true ;
	}		
	/**
	 * CW2H
	 */
	public static  void markQuestion8() {
		final int QUESTION = 8 ;
		final String procedureName =PREFIX + ASSESSMENTNUMBER+"H" ;
		assert procedureName.equals("CW2H") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ;
		// The fixed input mixes single and double spaces and ends with a space; the method must
		// return exactly 1005 for it.
		String input = "hk h  longword hll hlll " ;
		Object result = callStringArgumentReturnObjectFunction(processingApp, procedureName, input)  ; 
		if (result ==null || !(result instanceof Integer) ) {
			System.err.println(lastErrorMessage = procedureName + "'s is incorrect!! (internal error) [0 Marks]" + result);
			return ;
		}
		int answer = (int) result ;
		if (answer != 1005) {
			System.err.println(lastErrorMessage = procedureName + " The result is not 1005 as expected  [0 Marks]");
			return ;
		}	

		// test 2
		input = "hk h  longword longword hll hlll h " ;

		// Unlike the first call, a null or non-Integer result is turned into 0 here, so it fails
		// the 2007 check with the general message rather than the internal-error one.
		result = callStringArgumentReturnObjectFunction(processingApp, procedureName, input) ;
		answer = result instanceof Integer ? (int) result : 0 ;
		if (answer != 2007) {
			System.err.println(lastErrorMessage = procedureName + " The result is not as expected  [0 Marks]");
			return ;
		}
		//OK
		marks[QUESTION] = 5;
		System.err.println(lastErrorMessage = procedureName + " CORRECT ! [5 Marks]");
		return ;
	}
		
		
	

	/**
	 * CW2I supply a few
	 */
	public static  boolean markQuestion9() {
		final int QUESTION = 9 ;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"I" ;
		assert procedureName.equals("CW2I") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ;


		// Each row holds the four boolean arguments for one call and correct holds the answer
		// expected at the same index, so the row {true,false,false,true} pairs with 2.
		final boolean inputs[][] = { { false, false, false, false } , {true, true, false, false} , {true, false, true, false } , {true, false, false, false} , { true, false, false, true } } ;
		final int correct[] = { 0,1,1,0,2} ;
		// The loop stops at the first null or mismatching answer, appending the case index a to
		// the message to show which row failed; all five must pass for 10 marks.
		for (int a =0;  a < inputs.length; a++ ) {

			final Integer answer = callFunctionBool_Bool_Bool_Bool_returnInteger(processingApp, procedureName, inputs[a][0], inputs[a][1], inputs[a][2], inputs[a][3]) ;
			if (answer == null) {
				System.err.println(lastErrorMessage = procedureName + " The method is not as expected  [0 Marks]"+ a);
				return false ;
			}
			final int result = (int) answer ;
			if (result != correct[a]) { 
				System.err.println(lastErrorMessage = procedureName + " The result " + answer +  "  is not as expected  [0 Marks]" + a);
				return false ;
			}
		}
		// OK
		System.err.println(lastErrorMessage = procedureName + " CORRECT  [10 Marks]");
		marks[QUESTION] = 10 ;
		return true ;
	}

	/**
	 * CW2J
	 */
	public static boolean markQuestion10() {
		final int QUESTION=10 ;
		final String procedureName = PREFIX + ASSESSMENTNUMBER + "J" ;
		assert procedureName.equals("CW2J") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ; //default

		// A missing or placeholder identity only prints a warning; marking carries on.
		if (studentID == null ||  studentID.equalsIgnoreCase("W3030202") || Mother.stundName == null   || Mother.stundName.equals("My Name") ) {
			
			System.err.println(lastErrorMessage = procedureName + "  YOUR STUDENT ID IS NOT SET YET "); 
		}
		
		
		// Only a null return fails here; the returned value is not otherwise examined, since the
		// mark comes from the world's state.
		final Object result =  callProcedureNoArguments(processingApp, procedureName) ;
		if (result  == null ) {
			System.err.println(lastErrorMessage = procedureName + "  null robot or no method. [No Marks]");
			return false;
		}
		
		// myWorld is set only by getWorld or getWorld2, so this fails unless one of them ran
		// before CW2J returned.
		if (myWorld == null) {
			System.err.println(lastErrorMessage = procedureName + "  DEVELEL [No Marks]");
			return false;
		}
		
		
 		// The cleanliness value is scaled to 20 and truncated: 0.97 gives 19.4 and so 19 marks,
 		// anything below 0.05 gives 0, and exactly 1.0 gives 20 for full marks.
 		final int mark = (int) ( 20f * myWorld.isClean()) ;
 		System.err.printf("CLEARN %g", myWorld.isClean()) ;
 		marks[QUESTION] = mark;
 		
 		
 		if (mark == 0) { 
 			System.err.println(lastErrorMessage= procedureName + "  No movement [No Marks]");
 			
 			return false;
 		}

 		if (mark == 20) {
 			System.err.println(lastErrorMessage =procedureName + " Correct ![20]");
 			return true;
 		}
 		// Reached for every nonzero mark other than 20; the partial mark already stored in
 		// marks[10] stands and the method still returns true.
 		System.err.println(lastErrorMessage = procedureName + " Nearly  [" + mark +"/20[");
 		return true ;
	}
	
	



	/**
	 * CW2K 
	 * tests that one array has been appended to another
	 * 
	 *  wrong sized array - 2 marks
	 *  right size array but the first array is not copied in - 3 marks
	 *  right size array but the second array is not copied in - 4 marks
	 *  both arrays copied in - 15 marks
	 */
	public static  boolean markQuestion11() { 
		final int QUESTION = 11 ;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"K" ;
		assert procedureName.equals("CW2K") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ;


		int array[] = makeArray(100, 90) ;
		int array2[] = makeArray(5, 90) ;


		final Object answer = callIntArrayIntArrayReturnObject(processingApp, procedureName, array, array2) ;
		// instanceof is false for null as well, so a missing method and a wrong return type both
		// end here with 0.
		if (!(answer instanceof int[])) {
			System.err.println(lastErrorMessage = procedureName + " The method is not as expected internal error  [0 Marks]");
			return false ;
		}
		final int result [] = (int[] )  answer ;

		// Marks rise with how far the result gets: wrong length gives 2, array[0] not at index 0
		// gives 3, array2[0] not at index array.length gives 4, otherwise 15. Only those two
		// positions are compared, not every element.
		if (result.length !=  array.length+array2.length ) {
			//Failure
			marks[QUESTION] = 2 ;

			System.err.println(lastErrorMessage = procedureName + " Closer you made an array but it's not the right length   [2 Marks]");
			return false  ;

		} else {
			// right length but not the right values 
			if (result[0] != array[0]) {

				marks[QUESTION] = 3;
				System.err.println(lastErrorMessage = procedureName + " Closer. You made an array of right but didn't copy the first array into it correctly  [3 Marks]");
				return false; 
			} else {
				// array2 must start right after the last element of array, so its first element
				// belongs at index array.length; with lengths 3 and 2, result must have length 5
				// and hold array2[0] at index 3.
				if (result[array.length] != array2[0]) {
					marks[QUESTION] = 4 ;
					System.err.println(lastErrorMessage = procedureName + " Closer. You made an array of right but didn't copy the second array into it correctly  [4 Marks]");
					return false; 
				}  else
			//OK
			marks[QUESTION] = 15 ;
			System.err.println(lastErrorMessage = procedureName + " Correct! [15 Marks]");
			return true  ;
		}
	}
}



	/**
	 * CW2L
	 */
	public static  boolean markQuestion12() { 
		final int QUESTION = 12 ;
		final String procedureName = PREFIX+ASSESSMENTNUMBER+"L" ;
		assert procedureName.equals("CW2L") ;
		assert processingApp != null ;
		marks[QUESTION] = 0 ;

		//Input to give to the method
		int array[] = null ;
		// The array is sorted and regenerated until its first two values differ, so the smallest
		// value appears once and the second smallest is distinct from it; this keeps the 3-mark
		// case below apart from a correct answer.
		do { 
			array = makeArray(100, 90) ;
			Arrays.sort(array) ;

		}
		while (array[0] == array[1]) ; 	


		// Student should have much the same code to get second smallest
		int smallest = Integer.MAX_VALUE;
		int secondSmallest = Integer.MAX_VALUE; 

		// The scan keeps the two lowest values seen: for a sorted start 3, 5, 5, the 3 sets
		// secondSmallest to 3 and then moves into smallest, pushing MAX_VALUE back into
		// secondSmallest, and the first 5 then lowers secondSmallest to 5, giving 3 and 5.
		for(int it: array){
			if(it < secondSmallest)
				secondSmallest = it;
			if(it < smallest){
				secondSmallest = smallest;
				smallest = it;
			}

		}

		final Integer answer = callFunctionIntArrayArgumentReturnInt(processingApp, procedureName, array)  ;
		if (answer == null) {
			System.err.println(lastErrorMessage = procedureName + " You need to return integer  [0 Marks]");
			return false;
		}

		// 3 marks catches bad results which ar  the smallest not the second smallest
		if (answer.intValue() == smallest && secondSmallest != smallest) {
			marks[QUESTION] = 3;
			System.err.println(lastErrorMessage = procedureName + answer  + " Is the smallest not the second smallest [3 Marks]" );
			return false;
		} else if (answer.intValue() == secondSmallest) {
			marks[QUESTION] = 15;
			System.err.println(lastErrorMessage = procedureName + " Correct! [15 Marks]");
			return true;
		}
		// Reached when the answer matches neither reference value, leaving marks[12] at the 0 set
		// at the start.
		System.err.println(lastErrorMessage = procedureName + " Not the second smallest value in array [0 Marks]");
		return false;
	}
	



	/**
	 * Runs the full assessment: recordRun first, then ASSESSMENTNUMBER is set back to 2 because
	 * every marker builds its procedure name from it, then the twelve markers in order, each
	 * writing only its own marks slot, and endGetMarks last once all slots are filled. Every
	 * return path of markQuestion12 sets lastErrorMessage, so afterwards it holds the CW2L
	 * verdict.
	 */
	public static void markAll() {
		recordRun() ; // record the run
		 ASSESSMENTNUMBER = 2 ;
		markQuestion1() ;
		markQuestion2() ;
		markQuestion3()  ;
		markQuestion4() ;
		markQuestion5() ;
		markQuestion6(); 
		markQuestion7() ;
		markQuestion8() ;
		markQuestion9() ; 
		markQuestion10() ; 
		markQuestion11();
		markQuestion12() ;

		
		endGetMarks() ;

	}
	
	

}
