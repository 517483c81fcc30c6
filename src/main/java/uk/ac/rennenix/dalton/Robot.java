/*
 * Operations a grid robot exposes: moving, digging, turning, and reading its position, facing and
 * status message.
 */
package uk.ac.rennenix.dalton;

public interface Robot {

    void forward();
    void dig();
    String getMessage();
    void turnRight();
    void turnLeft();
    int getH();
    int getV();
    int getDirection();
    void reclean();
}
