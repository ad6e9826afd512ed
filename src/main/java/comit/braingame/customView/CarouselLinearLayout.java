/*
 * A LinearLayout with the three standard view constructors and one helper that scales the whole
 * page evenly.
 */
package comit.braingame.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page container of the match-type carousel; the pager scales it as it scrolls.
 */
public class CarouselLinearLayout extends LinearLayout {

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Scales width and height alike, about the centre.
     */
    public void setScaleBoth(float scale) {
        // Scaling changes only how the page is drawn, not its measured size, so 0.8 shrinks it to
        // 80% on screen without moving its neighbours.
        setScaleX(scale);
        setScaleY(scale);
    }
}
