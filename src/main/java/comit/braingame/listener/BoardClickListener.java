/*
 * Callback receiving the row and column of a tapped board cell.
 */
package comit.braingame.listener;

public interface BoardClickListener {
    void onItemClick(int row, int column);
}
