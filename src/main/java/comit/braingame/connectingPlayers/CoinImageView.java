/*
 * A plain ImageView that adds only two int margins, which the placing code sets after
 * construction. Both start at 0, and the getter treats 0 as unset.
 */
package comit.braingame.connectingPlayers;

import android.content.Context;
import android.widget.ImageView;

/**
 * A coin of the coin buckets. It keeps the horizontal margin it was placed with, because
 * CoinsBucket works out each coin's flight to the pot from it.
 */
public class CoinImageView extends ImageView {

    private int leftMargin;
    private int rightMargin;

    public CoinImageView(Context context) {
        super(context);
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * Home coins are placed from the left edge and away coins from the right, so only one of the
     * two margins is set.
     */
    public int getHorisontalMargin() {
        // A left margin of 0 falls through to the right one: left 12 and right 30 give 12, while
        // left 0 and right 30 give 30.
        return leftMargin != 0 ? leftMargin : rightMargin;
    }
}
