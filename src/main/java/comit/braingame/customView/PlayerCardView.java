/*
 * Custom card showing a player's profile photo, name, level icon, a numeric level indicator and a
 * horizontal row of win and lost results. Unlike the other cards, init reads no XML values; it
 * only inflates the layout into this view and binds the children, so every value arrives later
 * through the setters. The profile photo comes either from a given drawable or from a URL obtained
 * through user.getFacebookData() and loaded by Picasso.
 */
package comit.braingame.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comit.braingame.R;
import comit.braingame.general.WinLostAdapter;
import comit.braingame.model.Level;
import comit.braingame.model.PlayerStatistic;
import comit.braingame.model.User;

import java.util.List;

public class PlayerCardView extends RelativeLayout {

    @BindView(R.id.profileIconIV)
    ImageView profileIconIV;
    @BindView(R.id.levelIconIV)
    ImageView levelIconIV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.levelIndicatorValueTV)
    TextView levelIndicatorValueTV;
    @BindView(R.id.winLostMatchRV)
    RecyclerView winLostMatchRV;

    private String name;
    private Drawable profileIcon;
    private float textSize;
    private float textSizeInSP;

    public PlayerCardView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PlayerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PlayerCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        getContext().obtainStyledAttributes(
                attrs, R.styleable.PlayerCardView, defStyle, 0
        ).recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_player_card, this);
        ButterKnife.bind(this);
    }

    public void setProfileIcon(User user, Context context) {
        // Asks for the "large" profile photo URL and continues in the callback; the card changes
        // only when that callback runs.
        user.getFacebookData().loadProfilePhotoUrl("large", imageUrl -> {

            // noFade turns off Picasso's own fade-in so that the 200 ms alpha animation from 0 to
            // 1 in onSuccess is the only fade shown.
            Picasso.get().load(imageUrl).noFade().into(profileIconIV, new Callback() {
                @Override
                public void onSuccess() {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(200);
                    profileIconIV.startAnimation(alphaAnimation);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        });

    }

    public void setProfileIcon(Drawable drawable) {
        profileIconIV.setImageDrawable(drawable);
    }

    public void setName(String name) {
        nameTV.setText(name);
    }

    public void setLevelIndicatorValue(int points) {
        // Shows the number as plain digits, e.g. 1250 becomes "1250".
        levelIndicatorValueTV.setText(String.valueOf(points));
    }

    public void setLevelIcon(Level level, Context context) {
        // The drawable is obtained from the Level object using the given context.
        levelIconIV.setImageDrawable(level.getLevelIconDrawable(context));
    }

    public void setWinLostMatchStatistic(List<PlayerStatistic.WinLostMatch> winLostMatches, Context context) {
        // Each call builds a new adapter and a non-reversed horizontal layout manager, replacing
        // any earlier ones on the list.
        WinLostAdapter winLostAdapter = new WinLostAdapter(winLostMatches, context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        winLostMatchRV.setLayoutManager(linearLayoutManager);
        winLostMatchRV.setAdapter(winLostAdapter);
    }
}
