/*
 * Shows the header for a single practice game: the player's name and photo, the best earlier
 * result and a running score. newInstance packs the game tag, best result and duration into the
 * fragment arguments; onCreateView reads them back, lets the base class build the view, styles the
 * header by game tag, then calls startTimer with zero. The overrides getCurrentGameDuration and
 * getCurrentGameTag hand back the stored values, and changeGameAndMatchScore adds each score to a
 * running total shown on screen.
 */
package comit.braingame.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.model.User;

import javax.inject.Inject;

public class PracticeHeaderFragment extends BaseGameHeaderFragment {

    /**
     * Bundle keys shared by newInstance and onCreateView; both must use the same names, or the
     * values read back come out null or zero.
     */
    private static final String GAME_TAG = "GAME_TAG";
    private static final String BEST_RESULT = "BEST_RESULT";
    private static final String GAME_DURATION = "GAME_DURATION";
    @Inject
    User currentUser;
    @BindView(R.id.newPointsWonLostTV)
    TextView newPointsWonLostTV;
    @BindView(R.id.homeMatchPointTV)
    TextView homeMatchPointTV;
    @BindView(R.id.bestResultValueTextView)
    TextView bestResultValueTextView;
    @BindView(R.id.homeNameTV)
    TextView homeNameTV;
    @BindView(R.id.homeProfileImageIV)
    ImageView homeProfileImageIV;
    @BindView(R.id.lineWithCircleIV)
    ImageView lineWithCircleIV;
    @BindView(R.id.lineView)
    View lineView;
    private Animation matchPointPulsAnim;
    /**
     * Running practice score; it starts at 0 and nothing in this fragment resets it.
     */
    private int currentGameResult = 0;
    private int gameDuration = 0;
    private String gameTag = null;


    /**
     * Passing values through the arguments Bundle rather than a constructor lets the platform
     * restore them when it recreates the fragment.
     */
    public static PracticeHeaderFragment newInstance(final String gameTag, final String bestResult, final int gameDuration){
        final PracticeHeaderFragment practiceHeaderFragment = new PracticeHeaderFragment();
        final Bundle args = new Bundle();
        args.putString(GAME_TAG, gameTag);
        args.putString(BEST_RESULT, bestResult);
        args.putInt(GAME_DURATION, gameDuration);
        practiceHeaderFragment.setArguments(args);
        return practiceHeaderFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_practice_header, container, false);
    }

    @Override
    public int getCurrentGameDuration() {
        return gameDuration;
    }

    @Override
    public String getCurrentGameTag() {
        return gameTag;
    }

    @Override
    public void changeGameAndMatchScore(int score) {
        // The score is added, so a negative value lowers the total; for example, 0 plus 5 then
        // minus 2 shows 3.
        currentGameResult += score;
        homeMatchPointTV.setText(String.valueOf(currentGameResult));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs first so that currentUser is set before populateHeader reads it.
        resolveDaggerDependencyInjection();
        gameTag = getArguments().getString(GAME_TAG);
        final String bestResult = getArguments().getString(BEST_RESULT);
        gameDuration = getArguments().getInt(GAME_DURATION);
        // Arguments are read before this call so gameTag and gameDuration are already set while
        // the base class builds the view; its return value is dropped and the base-class field
        // rootView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);

        // populateHeader uses the view fields, so it must run after the base class has built the
        // view.
        populateHeader(gameTag, bestResult);

        // Calls the inherited startTimer with 0L as its starting value.
        startTimer(0L);

        return rootView;
    }

    /**
     * Needs the fragment to be attached, since getActivity() is dereferenced, and assumes the
     * application is a BrainMatchApplication.
     */
    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getActivity().getApplication()).mainComponent(getActivity()).inject(this);
    }

    /**
     * gameTag must not be null; a tag that matches none of the branches leaves the line and circle
     * with their layout defaults.
     */
    private void populateHeader(String gameTag, String bestResult) {
        if (gameTag.equals("dotsFlowGame")) {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.azure_blue_background_start_color));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.azuro_with_rounded_detail));
        } else if (gameTag.equals("matchResultsGame")) {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gold_background_start_color));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.gold_with_rounded_detail));
        } else if (gameTag.equals("overlayBoardGame") || gameTag.equals("danceNumbersGame")) {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.white_with_rounded_detail));
        } else if (gameTag.equals("findNumberGame")) {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.purple_background_start_color));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.violet_with_rounded_detail));
        }

        // best result for player in specific game
        bestResultValueTextView.setText(bestResult);
        homeNameTV.setText(currentUser.getName());

        // Non-guest users get their profile photo loaded asynchronously through the URL callback;
        // guests get the bundled purple avatar.
        if (!currentUser.isGuest()) {
            currentUser.getFacebookData().loadProfilePhotoUrl("normal", url -> {
                Picasso.get().load(url)
                        .noFade()
                        .into(homeProfileImageIV, new Callback() {
                            @Override
                            public void onSuccess() {
                                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                                animation.setDuration(400);
                                homeProfileImageIV.startAnimation(animation);
                            }

                            // Load failures are ignored, leaving whatever the image view already
                            // shows.
                            @Override
                            public void onError(Exception e) {
                            }
                        });
            });
        } else {
            Picasso.get().load(R.drawable.profile_purple_avatar).into(homeProfileImageIV);
        }
    }
}
