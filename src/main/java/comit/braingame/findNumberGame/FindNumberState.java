/*
 * Integer codes for a field's state, used directly as RecyclerView view types.
 */
package comit.braingame.findNumberGame;

public class FindNumberState {

    public static final int RESOLVED = 1;
    public static final int ACTIVE = 2;
    public static final int PADDING = 3;

}
