package uk.ac.rennenix.dalton;

/**
 * 
 * This class defines how an object can be displayed in the Java window.
 * Everything needs to be converted into an array of 32-bit colours, one for each pixel.
 *
 */

public interface WorldInterface {

    /**
     * The draw array holds kHOZMAX*kVERTMAX colours.
     */
    public final int kHOZMAX = 25;
    public final int kVERTMAX = 20;


    void draw(int[] mainPane);
    void resetWorld( int seed );
    Robot getRobot();
}
