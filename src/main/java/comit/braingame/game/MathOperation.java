/*
 * Integer codes for the four operations that MatchNumberBuilder selects with a random draw from 1
 * to 4.
 */
package comit.braingame.game;

public class MathOperation {
    public final static int ADD = 1;
    public final static int SUB = 2;
    public final static int MULTIPLE = 3;
    public final static int DIVIDE = 4;
}
