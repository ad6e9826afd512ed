/*
 * onCreate inflates the subclass's layout from getLayout, binds the shared header views, reads the
 * tapped card's position and width from the intent, and creates an empty animation set. One post
 * to the header icon later, a scale and a translation are added to that set and started, so the
 * icon moves from the card's screen position to its own. Subclasses must call super.onCreate
 * before touching bound views or sharedViewOpenAnimation.
 */
package comit.braingame.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.general.SharedView;

/**
 * Base of the screens opened from a home card. The header icon mainMenuImageIV flies in from where
 * the tapped card's icon was (the SHARED_VIEW, COORDINATE_X, COORDINATE_Y and WIDTH extras).
 */
public abstract class SharedViewActivity extends BaseActivity {

    @BindView(R.id.mainMenuImageIV)
    ImageView mainMenuImageIV;
    @BindView(R.id.mainContainerVG)
    ViewGroup mainContainerVG;

    /**
     * Exists once super.onCreate returns, so subclasses can set a listener; it starts after the
     * first layout pass.
     */
    protected AnimationSet sharedViewOpenAnimation;

    /**
     * Only stored here, for subclasses. It is null when the SHARED_VIEW extra is absent.
     */
    protected SharedView sharedView;

    /**
     * Called before ButterKnife.bind, so the layout must contain mainMenuImageIV and
     * mainContainerVG, or the bind fails.
     */
    public abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);

        sharedView = (SharedView) getIntent().getSerializableExtra("SHARED_VIEW");
        // Missing extras fall back to 0. The icon then starts from the screen's top-left corner
        // and, with width 0, keeps its own size.
        final int coordinateX = getIntent().getIntExtra("COORDINATE_X", 0);
        final int coordinateY = getIntent().getIntExtra("COORDINATE_Y", 0);
        final int width = getIntent().getIntExtra("WIDTH", 0);

        // true makes the children share the set's interpolator.
        sharedViewOpenAnimation = new AnimationSet(true);
        // An AnimationSet pushes its duration to every child, so scale and move both run for 500
        // ms together.
        sharedViewOpenAnimation.setDuration(500);
        // Positions are known only after layout, so the animation is built and started then.
        mainMenuImageIV.post(() -> playSharedViewOpenAnimation(coordinateX, coordinateY, width));
    }

    /**
     * Worked case: a card icon 60 px wide and a header icon 120 px wide give fromScale 0.5, so the
     * icon starts at half size and grows to full.
     */
    private void playSharedViewOpenAnimation(int coordinateX, int coordinateY, int width) {
        int[] location = new int[2];
        // Gives the icon's left and top in screen pixels, the same frame as the card coordinates
        // from the intent.
        mainMenuImageIV.getLocationOnScreen(location);
        // Without a measured card or icon width the icon only slides in, at its own size.
        float fromScale = width > 0 && mainMenuImageIV.getWidth() > 0
                ? (float) width / mainMenuImageIV.getWidth() : 1f;

        // A set applies its first child first: scale about the top-left corner, then move that
        // corner from the card's icon to its place.
        sharedViewOpenAnimation.addAnimation(new ScaleAnimation(fromScale, 1f, fromScale, 1f));
        // Each delta is card position minus current position. A card icon at x 100 with the header
        // icon at x 40 starts 60 px to the right and slides back to 0.
        sharedViewOpenAnimation.addAnimation(new TranslateAnimation(
                coordinateX - location[0], 0, coordinateY - location[1], 0));
        // The children are added only here, so a listener a subclass set on the set earlier sees
        // this start.
        mainMenuImageIV.startAnimation(sharedViewOpenAnimation);
    }
}
