/*
 * Bundles a dot's view, its board position and a ready pulse animation. Nothing here starts the
 * animation; the caller applies it to the view.
 */
package comit.braingame.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The blink of one dot in the dots-flow game: the dot's view, its position on the board and a
 * short pulse. DotsFlowAdapter swaps the blink background in and out from the pulse's listener.
 */
public class RepeatFlowAnimator {

    private static final int BLINK_DURATION = 400; //ms, once up and once back

    private View view;
    private int position;
    private Animation animation;

    public RepeatFlowAnimator(View view, int position) {
        this.view = view;
        this.position = position;
        // Grows from 100% to 120% on both axes around the view's centre.
        animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(BLINK_DURATION);
        // REVERSE with one repeat plays the grow and then the shrink, so a blink lasts 2 × 400 =
        // 800 ms and ends at normal size.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
    }

    public Animation getAnimation() {
        return animation;
    }

    public View getView() {
        return view;
    }

    /**
     * The dot's position on the board; a tap is right when it hits this position.
     */
    public int getPosition() {
        return position;
    }
}
