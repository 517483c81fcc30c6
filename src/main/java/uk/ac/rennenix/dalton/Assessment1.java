/*
 * Marks a submitted program's answers to the twelve questions of assessment 1 by looking up
 * procedures and fields on the app object through Mother's reflective helpers. Each name is built
 * as "CW", the assessment number and a question letter, so question 1 maps to CW1A and question 12
 * to CW1L. markAll records the run, then calls every marker in order and finally endGetMarks. Each
 * marker zeroes its own slot in marks before storing the score it awards, and prints its verdict
 * to standard error, usually also keeping it in lastErrorMessage. Question 9 alone uses a World,
 * which getWorld builds lazily with a seed taken from the student name.
 */
package uk.ac.rennenix.dalton;

import java.lang.reflect.Field;

public class Assessment1 extends Mother {

	/**
	 * Created only by getWorld and shared with markQuestion9, so it stays null until the world is
	 * first requested.
	 */
	private static World myWorld;
	private static final String PREFIX="CW";

	/**
	 * Returns the same instance on every call after the first. It asserts stundName is set because
	 * the seed is stundName.hashCode(), so one name always gives the same seed.
	 */
	public static WorldInterface getWorld() {
		if( myWorld!=null) return myWorld;
		assert stundName!=null;
		myWorld=new World( stundName.hashCode());
		return myWorld;
	}
	/**
	 * Delegates to Mother.setUp and then sets this assessment's version and number. sketchPath is
	 * accepted but not stored here.
	 */
	public static void setUp(String studentname, String theStudentID, Object app,String sketchPath) {
		Mother.setUp(studentname, theStudentID, app);
		version=1.1f;
		ASSESSMENTNUMBER=1; 
	}

	public static void draw(){ 

	}
	/**
	 * ASSESSMENTNUMBER is set to 1 again before marking because every procedure name below is
	 * built from it. A different value would make each marker look for names such as CW2A instead
	 * of CW1A.
	 */
	public static void markAll() {
		recordRun();
		ASSESSMENTNUMBER=1;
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
		endGetMarks();
	}

	public static boolean markQuestion1() {

		int QUESTION=1;
		// 64 + QUESTION gives the letter: 64 + 1 = 65 = 'A', so with assessment 1 the name is
		// "CW1A", as the next assert checks.
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert (procedureName.equals("CW1A"));
		assert processingApp!=null;
		marks[QUESTION]=0;
		Object result = callProcedureNoArguments(processingApp, procedureName);
		if( result ==null) {
			System.err.println(lastErrorMessage=procedureName+" INCORRECT RESULT or The function is setup wrong [No Marks]");
			return false;
		} else if( !(result instanceof String)) {
			System.err.println(lastErrorMessage=procedureName+" INCORRECT RESULT. The function is not giveing back an String  [No Marks]");
			return false;
		}
		String userResult =(String) result;
		// Accepts the singular or plural word in any letter case and gives 5 marks; any other
		// string scores nothing.
		if(  userResult.equalsIgnoreCase( "Constant")
				|| userResult.equalsIgnoreCase( "Constants")) {
			System.err.println(lastErrorMessage= procedureName +" CORRECT ! [5 Marks]");
			marks[QUESTION]=5;
			return true;
		}
		System.err.println(lastErrorMessage=procedureName +userResult+" is the wrong answer   [No Marks]");

		return false;
	}

	public static void markQuestion2() {
		int QUESTION=2;

		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);

		assert processingApp!=null;
		marks[QUESTION]=0;
		// 19 * 57 = 1083, the exact value the returned Float is compared against.
		float correctValue = 19*57;
		Object result = callFunctionNoArgumentsReturnsAnything(processingApp, procedureName);
		// This only prints a warning when the ID or name is missing or still at its fixed default;
		// marking carries on regardless.
		if( Mother.studentID==null  || Mother.studentID.equalsIgnoreCase("W3030202") || stundName==null|| stundName.equals("My Name")) {
			lastErrorMessage="NOTE YOUR STUDENT ID/NAME IS NOT SET YET ";
			System.err.println(lastErrorMessage);
		}
		// Only a boxed Float is accepted, so a Double or Integer return, or null, scores nothing.
		if( !(result instanceof Float)) {
			System.err.println( procedureName+" "+procedureName+" INCORRECT or no function. "
					+ "[No Marks]");
			return; 
		}
		Float userResult =(Float) result;
		if( !nearlyEquals(correctValue,  userResult.floatValue(), 0.0001)) {
			System.err.println(lastErrorMessage=  procedureName+" "+procedureName+" Your Answer ="+userResult+"Incorrect [No Marks]");
			return;
		} else {
			marks[QUESTION]=5;
			System.err.println( lastErrorMessage=procedureName+" CORRECT ! [5 Marks]");
		}
	}

	public static void markQuestion3() {
		int QUESTION=3;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;
		// A fresh random input in [0, 100) on every run, so a hard-coded answer cannot pass; for
		// example 20.0 expects 100.0.
		float testValue= (float) (Math.random()*100f);
		float correct = 5f*testValue;
		Object result = callFloatArgumentFunction(processingApp, procedureName, testValue,true);	

		if( result !=null && (result instanceof Float)) {

			float studentAnswer=(Float) result;
			if(nearlyEquals(correct,  studentAnswer, 0.1))  {
				marks[QUESTION]=5;
				System.err.println(lastErrorMessage=procedureName+" CORRECT ! [5 Marks]") ; 
				return;
			} 
			System.err.println(lastErrorMessage=procedureName+"for "+testValue+"  "+ result+" is INCORRECT ansewer [No Marks]");
			return;  

		}else {
			System.err.println(procedureName+" INCORRECT or no function. [No Marks]");
		}
	}

	public static void println ( int number ) {
		loop(number);
		System.err.println( number);
	}

	static public void markQuestion4() {
		int QUESTION=4;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;
		String []  names = { "Jenny", "Brooklyn", "Joe", "Kayla"};
		// Picks one of the four names at random, so the function must use its argument rather than
		// return fixed text.
		String name= names[(int) (Math.random()*names.length)];
		Object result = callFunctionObjectReturnObject(processingApp, procedureName, name);	

		if( result !=null && (result instanceof String)) {

			String answer=(String) result;
			// The checks run from least to most complete. An echo of the bare name gets 1 mark,
			// "Hello" joined with no space gets 2, and "Hello " plus the name gets 5, all ignoring
			// case.
			if ( name.equalsIgnoreCase(answer)) { 
				System.err.println( procedureName+" INCORRECT you need to add Hello on to argument  [1 Mark]  ");  
				marks[QUESTION]=1;
				return;
			}
			if (answer.equalsIgnoreCase("Hello"+name)) {
				System.err.println( procedureName+" Nearly you missed the space  [No Marks]  ");  
				marks[QUESTION]=2;
				return;
			}
			if (answer.equalsIgnoreCase("Hello "+name)) {
				System.err.println( procedureName+" CORRECT !  [5 Marks]  ");
				marks[QUESTION]=5;
				return;
			}   
			System.err.println( procedureName+" "+procedureName+" "+answer+" INCORRECT ( can't help you)  [No Marks]");
			return;
		}  
		// bad result
		System.err.println( procedureName+" INCORRECT No function. result null [No Marks]  "); 

	}
	public static boolean markQuestion5() {
		int QUESTION=5;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;
		// look for a String field whose name contains the procedure name
		Field[] fields = processingApp.getClass().getDeclaredFields();
		for( Field f : fields) {
			if(f.getName().contains( procedureName) ) { // if the field name matches
				// isAssignableFrom(String.class) also holds for fields declared as Object or
				// CharSequence. Such a field can pass this test but still fail the instanceof
				// String check below.
				if( f.getType().isAssignableFrom( String.class)) {
					Object value=null;
					try {
						value= f.get( processingApp);
					} catch (IllegalArgumentException ex) {
						System.err.println(lastErrorMessage= procedureName+" IllegalArgumentException internal error  ! [no Marks]" );
					} catch (IllegalAccessException ex) {
						System.err.println(lastErrorMessage= procedureName+" field should be public  ! ");
					}

					// The matching declaration alone earns 2 marks, kept even when reading the
					// field failed and value is still null.
					marks[QUESTION]=2;
					if (value instanceof String) {
						String v=(String) value;  // a string
						// Compared ignoring case with the name given to setUp; a different name
						// leaves the 2 marks.
						if( !v.equalsIgnoreCase(getStundName())) {
							System.err.println(lastErrorMessage= procedureName+" Value should be your student name  ( as you put in in setup)! " );
							return false;
						} else {	 
							System.err.println(lastErrorMessage= procedureName+" CORRECT ! [5 Marks]");
							marks[QUESTION]=5;
							return true;
						}
					} 
					System.err.println(lastErrorMessage= procedureName+
							"Nearly Variable needs to hold a string ! [2/5 Marks]" );
					return false;
				}
			}
		}
		marks[QUESTION]=0;
		System.err.println(lastErrorMessage=procedureName+" Incorrect ! [5 Marks]" );
		return false;
	}
	public static boolean markQuestion6() {
		int QUESTION=6;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;

		Field[] fields = processingApp.getClass().getDeclaredFields();
		for( Field f : fields) {
			if(f.getName().contains( procedureName) ) { // if the field name matches
				// isAssignableFrom(int.class) is true only for a primitive int field. An Integer
				// or float field whose name contains "CW1F" is skipped, and the first int match
				// ends the search.
				if( f.getType().isAssignableFrom( int.class)) {
					System.err.println(lastErrorMessage= procedureName+" CORRECT ! [5 Marks]");
					marks[QUESTION]=5;
					return true;
				}
			}
		}
		marks[QUESTION]=0;
		System.err.println(lastErrorMessage=procedureName+" Incorret ! [5 Marks]" );
		return false;

	}

	public static boolean markQuestion7() {
		int QUESTION=7;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;
		// The cast truncates to a whole number from 0 to 99 before it is stored as a float. For
		// example, 50 expects 50 * 1.2 = 60.0.
		float testValue=( int) (Math.random()*100f);
		float correct = testValue*1.2f;
		Object result = callFloatArgumentFunction(processingApp, procedureName, testValue, true);	
		if( result !=null && (result instanceof Float)) {

			float studentAnswer=(Float) result;
			if(nearlyEquals(correct,  studentAnswer, 0.1))  {
				System.err.println(lastErrorMessage=procedureName+" CORRECT ! [5 Marks]") ;
				marks[QUESTION]=5;
				return true;
			} else if( studentAnswer!=0.0f) {
				System.err.println(lastErrorMessage=procedureName+"for "+testValue+"  "+ result+" is INCORRECT result [No Marks]");
				return false;
			} else {
				System.err.println(lastErrorMessage=procedureName+" INCORRECT ! [No Marks]");
				return false;
			}
		} else {
			System.err.println(procedureName+" INCORRECT or no function. [No Marks]");
			return false;
		}

	}

	// calls the procedure three times and checks that the CW1HCounter field has counted up to at least 3
	static public void markQuestion8() {
		int QUESTION=8;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;
		Field[] fields = processingApp.getClass().getDeclaredFields();
		// Three calls, so a procedure that adds one to the counter each time should leave it at 3
		// or more if it started at 0.
		Mother.callProcedureNoArguments(processingApp, procedureName);
		Mother.callProcedureNoArguments(processingApp, procedureName);
		Mother.callProcedureNoArguments(processingApp, procedureName);
		for( Field f : fields) {
			// 64 + 8 = 72 = 'H', so this counter name matches the procedure CW1H called above.
			if(f.getName().contains( "CW1HCounter") ) { // if the field name matches
				if( f.getType().isAssignableFrom( int.class)) {
					Object value=null;
					try {
						value= f.get( processingApp );
					} catch (IllegalArgumentException ex) {
						System.err.println(lastErrorMessage= procedureName+" IllegalArgumentException internal error  ! [no Marks]" );
					} catch (IllegalAccessException ex) {
						System.err.println(lastErrorMessage= procedureName+" field should be public  ! ");
					}

					marks[QUESTION]=2;
					if( value==null) return; // not readable: the declaration's 2 marks
					if (value instanceof Integer) {
						int v=(int) value;
						if( v<3 ) { 
							System.err.println(lastErrorMessage= procedureName+
									" Good delcaration but value does not change ! [2/5 Marks]" );
							return;
						}
					} else if (value instanceof Float) {
						float fx= (Float) value;
						int v = (int) fx;
						if( v<3 ) { 
							System.err.println(lastErrorMessage= procedureName+
									" Good delcaration but value does not change ! [2/5 Marks]" );
							return;
						}
					}
					System.err.println(lastErrorMessage= procedureName+" CORRECT [ 5 Marks ] " );
					marks[QUESTION]=5;
					return;
				}
			}
		}
		System.err.println(lastErrorMessage=procedureName+" INCORRECT ! [0 Marks]" );
	}

	public static boolean markQuestion9() {
		int QUESTION=9;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;

		if( Mother.studentID==null  || Mother.studentID.equalsIgnoreCase("W3030202") || stundName==null|| stundName.equals("My Name")) { 
			System.err.println(lastErrorMessage=procedureName+"  YOUR STUDENT ID IS NOT SET YET ");
		}
		Object result = callProcedureNoArguments( processingApp, procedureName);
		if( result==null) {
			System.err.println( procedureName+"  null robot or no method. [No Marks]");
			return false;
		}
		// myWorld is only created inside getWorld, so this call makes sure it is non-null before
		// the checks below use it.
		getWorld(); // the procedure may never have asked for the world
		if( myWorld.hasReachedTarget()) {
			String bonus=" No organge science bonus "; 
			// Reaching the target gives 28 marks; collecting all treasure adds 2 more, for the 30
			// named in the partial-credit message.
			int questionMarks=25+3;
			System.err.println(myWorld.hasGotAllTreasure());
			if(myWorld.hasGotAllTreasure()) { 
				bonus=" GOT Orange science bonus";
				questionMarks+=2; 
			}
			System.err.println(lastErrorMessage= procedureName+" CORRECT !!" + bonus+" [" + questionMarks +" Marks]");
			marks[QUESTION]=questionMarks;
			return true ;
		}  

		// If the target was not reached, leaving the start position still earns 2 marks, while an
		// unmoved robot earns none.
		if( myWorld.hasLeftStart() ) {
			System.err.println(lastErrorMessage=procedureName+  " You have started ! [2 Marks out of 30 ]");
			marks[QUESTION]=2;
			return true;
		} else {
			System.err.println(lastErrorMessage=procedureName+  " Robot not moved  [No Marks]");
			return false;
		}

	} 

	public static boolean markQuestion10() {
		int QUESTION=10;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);

		assert processingApp!=null;
		marks[QUESTION]=0;
		// Mass is random in [0, 10). With c = 299 the expected value is mass * 89401, so mass 2
		// gives 178802.
		float mass = (float)
				Math.random()*10;
		float c=299 ; // speed of light, scaled down
		float correct = mass *c*c;
		Float result = Mother.callFloat2ArgumentFunction(processingApp, procedureName, mass, c);
		if( result==null) {
			System.err.println( procedureName+"  INCORRECT RESULT or no method. [No Marks]" );
			return false;
		} 
		if(nearlyEquals(result.floatValue() ,correct, 0.1)) {
			marks[QUESTION]= 10;
			System.err.println(lastErrorMessage= procedureName+" CORRECT ! [10 Marks]" );
			return true;
		} 
		// A second chance for large products: the result passes if result / correct is within 0.01
		// of 1.
		double  ratio = result/correct;
		if(nearlyEquals(ratio,1d, 0.01)) {
			marks[QUESTION]= 10;
			System.err.println(lastErrorMessage= procedureName+" CORRECT ! [10 Marks]" );
			return true;
		} 

		System.err.println( procedureName+" Incorrect RESULT [No Marks] " +correct+" "+result+" ( "+( (result.floatValue()-correct) )+")" );
		return false;

	}
	public static boolean markQuestion11() {
		int QUESTION=11;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);

		assert processingApp!=null;
		marks[QUESTION]=0;
		float value = (float)
				Math.random()*100;
		// The logistic function 1 / (1 + e^-x) of a random x in [0, 100); for example, x = 2 gives
		// about 0.881. For most inputs the expected value is very close to 1.
		float correct = (float) (1.0/(1.0+Math.exp(-value)));
		Float result = Mother.callFloatArgumentFunction(processingApp, procedureName, value, true);
		if( result==null) {
			System.err.println( procedureName+"  INCORRECT RESULT or no method. [No Marks]" );
			return false;
		} 
		if(nearlyEquals(correct,result.floatValue(), 0.1)) {
			marks[QUESTION]= 10;
			System.err.println( lastErrorMessage=procedureName+" CORRECT ! [10 Marks]" );
			return true;
		}  
		System.err.println( procedureName+" Incorrect RESULT [No Marks]" );
		return false;
	}  

	public static boolean markQuestion12() {
		int QUESTION=12;
		String procedureName=PREFIX+ASSESSMENTNUMBER+(char)(64+QUESTION);
		assert processingApp!=null;
		marks[QUESTION]=0;
		// OPTIONAL QUESTION
		String []  names=  makeRandomStringArray( 20,30) ;
		String name = names[1];
		assert(name!=null);



		String result = callStringArgumentReturnStringFunction( processingApp,procedureName, name);
		if( result==null || result.length()==0) {
			System.err.println(   procedureName+"  Inocrrect result  [No Marks]" );
			return false;
		}
		// A first story containing the name sets 5 marks. One without it sets 0, but the second
		// call below can still raise the score.
		if(result.contains(name)) {  marks[QUESTION]=5; } else { 
			marks[QUESTION]=0;
			System.err.println( 
					lastErrorMessage=	procedureName+"IN CORRECT your story does not contain the supplied childs name [No Marks]" );

		}
		// The function is called a second time with the same name. A second story that contains
		// the name replaces the mark with 8 if it matches the first ignoring case, or 10 if it
		// differs.
		String second = callStringArgumentReturnStringFunction( processingApp,procedureName, name);
		if(second!=null && second.contains(name)) {
			if(result.equalsIgnoreCase(second)) {
				marks[QUESTION]=8;
				System.err.println( lastErrorMessage=procedureName+" CORRECT but you always write the same story! [8 Marks]" );

			} else { 
				marks[QUESTION]=10;
				System.err.println( lastErrorMessage=procedureName+" CORRECT  and YOUR story changes ! [10 Marks]" );
			}
			// A story longer than 4000 characters only adds a message; the mark is unchanged.
			if( result.length()>4000 ) System.err.println(lastErrorMessage=procedureName+"Your generateor makes long stories ! [++Cool Marks]");
		}  
		// A short story also only adds a message. The marks stored above are what count, whatever
		// this method returns.
		if( result.length()<30) System.err.println(procedureName+"BTW  Your story is too short :-( ");
		return false;
	} 


}
