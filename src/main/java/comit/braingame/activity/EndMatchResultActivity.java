/*
 * Shows the end-of-match screen. It reads the finished match from the Match singleton and fills in
 * the winner, the two players, the diamond prize and the per-game result rows, then plays a timed
 * sequence of animations. When online, it waits for MatchRemoteDatabaseLoader to call
 * onMatchDataLoaded. That callback fills the UI, records the current user's statistics and watches
 * the user's Firestore document for diamond and level changes; on the winner's device only, it
 * also updates both players' diamonds and levels in one transaction. Offline, the UI is filled
 * from local match data with no remote writes. In both paths Match.getInstance().end() runs only
 * after the UI has read the match. The rematch and home buttons leave the screen.
 */
package comit.braingame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.UserUtilities;
import comit.braingame.Util.Util;
import comit.braingame.adapter.EndMatchResultAdapter;
import comit.braingame.connectingPlayers.FriendPlayerConnectionActivity;
import comit.braingame.connectingPlayers.MatchRemoteDatabaseLoader;
import comit.braingame.constance.FBReference;
import comit.braingame.dialog.NewLevelDialog;
import comit.braingame.general.MainHeaderFragment;
import comit.braingame.general.Match;
import comit.braingame.liveData.CoinsContainer;
import comit.braingame.liveData.CoinsContainerViewModel;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.EndMatchResult;
import comit.braingame.model.Game;
import comit.braingame.model.Level;
import comit.braingame.model.MatchType;
import comit.braingame.model.Result;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Acts as the DataLoaderListener given to MatchRemoteDatabaseLoader, so the online path continues
 * in onMatchDataLoaded.
 */
public class EndMatchResultActivity extends BaseActivity implements MatchRemoteDatabaseLoader.DataLoaderListener {
    /**
     * Intent extra key that startHomeScreen always sets to true when it opens MainActivity.
     */
    public static final String ARG_EXTRA_UPDATE_CURRENT_USER = "ARG_EXTRA_UPDATE_CURRENT_USER";
    /**
     * Milliseconds. It is the fade-in length of the winner container and title, the start delay of
     * their slide, and the background thread's wait before the result list animates, so the three
     * stay in step.
     */
    public static final int ANIMATION_UI_OFFSET = 2000;
    /**
     * View fields are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.topContainerVG)
    ViewGroup topContainerVG;

    @BindView(R.id.winnerFirstNameTV)
    TextView winnerNameTV;

    @BindView(R.id.winnerIconIV)
    CircularImageView winnerIconIV;

    /**
     * Bound with the R class of the com.appland.braingame.brainmatch package rather than the app's
     * own R.
     */
    @BindView(com.appland.braingame.brainmatch.R.id.titleTV)
    TextView titleTV;


    /**
     * Per-game result list; it stays out of view until runEndMatchResultListAnimation makes it
     * visible.
     */
    @BindView(R.id.endMatchResultRV)
    RecyclerView endMatchResultRV;

    @BindView(R.id.endMatchResultContainerVG)
    ViewGroup endMatchResultContainerVG;

    @BindView(R.id.mainHeaderContainerVG)
    ViewGroup mainHeaderContainerVG;

    @BindView(R.id.playersContainerVG)
    ViewGroup playersContainerVG;

    @BindView(R.id.homePlayerIV)
    ImageView homePlayerIV;

    @BindView(R.id.homePlayerNameTV)
    TextView homePlayerNameTV;

    @BindView(R.id.awayPlayerIV)
    ImageView awayPlayerIV;

    @BindView(R.id.awayPlayerNameTV)
    TextView awayPlayerNameTV;

    @BindView(R.id.bottomContainerVG)
    ViewGroup bottomContainerVG;

    @BindView(R.id.prizeContainerVG)
    ViewGroup prizeContainerVG;

    /**
     * Shows the home player's signed diamond change, set by populateDiamondsPrize and again by
     * updatePlayersDataToRemoteDatabase.
     */
    @BindView(R.id.homePointsPrizeValueTV)
    TextView homeDiamondsPrizeValueTV;

    @BindView(R.id.awayPointsPrizeValueTV)
    TextView awayDiamondsPrizeValueTV;

    /**
     * Made visible only for a draw or for the quit and lost-connection match statuses checked in
     * populateWinnerData.
     */
    @BindView(R.id.equalMessageInfoTextView)
    TextView endMatchMessageInfoTextView;

    /**
     * Set only when the winner is not a guest.
     */
    @BindView(R.id.winnerLevelIV)
    ImageView winnerLevelIV;

    /**
     * Derived from currentUser in onCreate; rematch uses it as the challenged player.
     */
    private User opponentPlayer;
    /**
     * Copied from the Match singleton in onCreate, before end() runs, and supplies the diamond
     * entry, diamond prize and coin prize amounts.
     */
    private MatchType matchType;
    /**
     * Built in runEndMatchResultListAnimation and kept in a field so the list's layout-animation
     * listener can start it later.
     */
    private Animation bottomContainerAlphaAnim;
    /**
     * The two draw flags are set by the global layout listeners. isUIAnimationReproduce keeps
     * startUIAnimation to one run, because those listeners fire on every layout pass and are never
     * removed.
     */
    private boolean isWinnerIconDraw = false, isTitleDraw = false, isUIAnimationReproduce = false;
    /**
     * True when the current user is the match winner; it picks the prize animation, sound, coin
     * award and which statistic counter is raised.
     */
    private boolean isWinnerSide = false;


    /**
     * Filled by Dagger in resolveDaggerDependencyInjection; null until then.
     */
    @Inject
    User currentUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_match_result);
        // Binding must come before anything touches a view field.
        ButterKnife.bind(this);
        // Injection must come before currentUser is read on the next lines.
        resolveDaggerDependencyInjection();
        fragmentMainHeaderTransaction(MainHeaderFragment.newInstance(true), "MAIN_HEADER_FRAGMENT");

        opponentPlayer = Util.getOpponent(currentUser);

        matchType = Match.getInstance().getMatchType();

        // Compares ids, not object identity, because the winner comes from the match data while
        // currentUser comes from injection.
        isWinnerSide = this.currentUser.getId().equals(Match.getInstance().getWinner().getId());
        // The online path only constructs the loader with this as listener; the UI is filled later
        // in onMatchDataLoaded.
        if (Util.isConnectedToInternet(this)) {
            new MatchRemoteDatabaseLoader(Match.getInstance().getId(), this);
        } else {
            // The offline path fills the UI from the local match and writes no statistics or
            // diamonds. end() comes after populateUI because every populate method reads
            // Match.getInstance().
            populateUI(Match.getInstance());
            Match.getInstance().end();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Music is tied to visibility: the thinking theme cross-fades in on resume and fades out
        // on pause.
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_thinking, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
    }

    /**
     * The listener is registered with the activity, so Firestore detaches it when the activity
     * stops. Every change to the user's document, including the writes made from this screen,
     * arrives here.
     */
    private void setUserDataChangeListener() {
        FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(currentUser.getId())
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                        // A null snapshot, as on an error event, or a missing document is ignored.
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            // Dotted path that reads the nested number field of the level map.
                            String levelNumberString = "level".concat(".").concat("number");
                            Long levelNumber = (Long) documentSnapshot.get(levelNumberString);
                            Long diamondsCount = (Long) documentSnapshot.get("diamonds");
                            // Keeps the local diamond count in line with the server value.
                            if (currentUser.getDiamonds() != diamondsCount) {
                                currentUser.setDiamonds(diamondsCount.intValue());
                            }
                            // Example: local level 3 and server level 4 shows the LEVEL_UP_DIALOG,
                            // adds the bonus for level 3, then sets local level 4. The local level
                            // is updated last, so later snapshots with the same level do not
                            // trigger this again.
                            if (currentUser.getLevel().getNumber() != levelNumber) {
                                if (levelNumber > currentUser.getLevel().getNumber()) {
                                    NewLevelDialog.newInstance(new Level(levelNumber.intValue()), "LEVEL_UP_DIALOG").show(getFragmentManager(), "LEVEL_UP_DIALOG");
                                } else {
                                    NewLevelDialog.newInstance(new Level(levelNumber.intValue()), "LEVEL_DOWN_DIALOG").show(getFragmentManager(), "LEVEL_DOWN_DIALOG");
                                }
                                // The old level is passed before setLevel replaces it, so the
                                // bonus or penalty can be keyed to it.
                                updateDiamondsAfterLevelChange(currentUser.getLevel().getNumber(), levelNumber.intValue());
                                Level newLevel = new Level(levelNumber.intValue());
                                currentUser.setLevel(newLevel);
                            }
                        }
                    }
                });
    }

    /**
     * Applies a level-change reward or cost to the local diamond count, shows it in a toast, and
     * writes the result to the user's document, where the snapshot listener will see it.
     */
    private void updateDiamondsAfterLevelChange(int currentLevel, int newLevel) {
        int newUserDiamonds;
        int userDiamonds = currentUser.getDiamonds();
        if (newLevel > currentLevel) {
            // A bonus is looked up by the old, lower level; for example, going from 4 to 5 uses
            // getLevelBonus(4).
            int bonusScore = UserUtilities.getLevelBonus(currentLevel);
            String successMessage = String.format(getString(R.string.level_bounus_message), bonusScore);
            Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();
            newUserDiamonds = userDiamonds + bonusScore;
        } else {
            // A penalty is looked up by the new, lower level; for example, going from 5 to 4 uses
            // getLevelPenalty(4).
            int penaltyScore = UserUtilities.getLevelPenalty(newLevel);
            String successMessage = String.format(getString(R.string.level_penalty_message), penaltyScore);
            Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();
            newUserDiamonds = userDiamonds - penaltyScore;

        }
        // Only the diamonds field is updated; the rest of the user document is untouched.
        Map<String, Object> data = new HashMap<>();
        data.put("diamonds", newUserDiamonds);
        FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(currentUser.getId())
                .update(data);

    }

    /**
     * Builds one row per game, then inserts an accumulated row built from all games at index 0 so
     * the summary is always the first row.
     */
    private void populateMatchResultUI(Match match) {
        List<EndMatchResult> endMatchResultList = new ArrayList<>();
        List<Game> matchGameList = match.getGames();
        for (Game game : matchGameList) {
            endMatchResultList.add(new EndMatchResult(game, this));
        }

        EndMatchResult endMatchAccumulateResult = new EndMatchResult(match.getGames());
        endMatchResultList.add(0, endMatchAccumulateResult);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        EndMatchResultAdapter endMatchResultAdapter = new EndMatchResultAdapter(endMatchResultList, this);
        // Tells RecyclerView that item changes do not resize it, which lets notifyDataSetChanged
        // skip a full re-measure.
        endMatchResultRV.setHasFixedSize(true);
        endMatchResultRV.setLayoutManager(linearLayoutManager);
        endMatchResultRV.setAdapter(endMatchResultAdapter);
        Log.d("quitmatch", "startHomeScreen endpopulateMatchResultUI match status " + Match.getInstance().getStatus());
    }

    /**
     * startUIAnimation needs measured positions and sizes, so it waits until both the top
     * container and the title have had a layout pass. Whichever listener fires second starts it.
     */
    private void setUIAnimation() {
        topContainerVG.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isWinnerIconDraw = true;
                if (!isUIAnimationReproduce && isTimeForAnim()) {
                    startUIAnimation();
                }
            }
        });
        titleTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isTitleDraw = true;
                if (!isUIAnimationReproduce && isTimeForAnim()) {

                    startUIAnimation();
                }
            }
        });

    }

    /**
     * Makes the winner container and title fade in near the screen's vertical middle for
     * ANIMATION_UI_OFFSET ms, then slide over 400 ms to their layout positions. It also chains the
     * prize animation, and after the same delay animates the result list.
     */
    private void startUIAnimation() {
        isUIAnimationReproduce = true;
        float winnerContainerY = topContainerVG.getY();
        // Example: screen height 1920, container y 200, height 400 gives 960 - 100 - 200 - 80 =
        // 580 px, the starting downward shift that the slide brings back to 0.
        float offsetY = Util.getScreenHeight(this) / 2 - (winnerContainerY / 2) - topContainerVG.getHeight() / 2 - (topContainerVG.getHeight() * 0.2f);
        Animation endMatchGamesContainerTranslateAnim = new TranslateAnimation(0.0f, 0.0f, offsetY, 0);
        endMatchGamesContainerTranslateAnim.setDuration(400);
        endMatchGamesContainerTranslateAnim.setStartOffset(ANIMATION_UI_OFFSET);

        // Shift that starts the title horizontally centred. Example: width 1080, title width 400,
        // left 100 gives 540 - 200 - 100 = 240 px.
        float xOffset = (Util.getScreenWidth(this) / 2) - titleTV.getWidth() / 2 - titleTV.getLeft();
        // Places the title's starting point at the same vertical offset as the container, relative
        // to the title's own y.
        float yOffset = offsetY - titleTV.getY();
        Animation endMatchTitleContainerTranslateAnim = new TranslateAnimation(xOffset, 0, yOffset, 0);
        endMatchTitleContainerTranslateAnim.setDuration(400);
        endMatchTitleContainerTranslateAnim.setStartOffset(ANIMATION_UI_OFFSET);

        Animation winnerInfoContainerAlphaAnim = new AlphaAnimation(0.0f, 1.0f);
        winnerInfoContainerAlphaAnim.setDuration(ANIMATION_UI_OFFSET);

        // Passing true makes the alpha and translate share one interpolator. The set covers the
        // 2000 ms fade plus the 400 ms slide that starts at 2000 ms.
        AnimationSet winnerInfoContainerAnimSet = new AnimationSet(true);
        winnerInfoContainerAnimSet.addAnimation(winnerInfoContainerAlphaAnim);
        winnerInfoContainerAnimSet.addAnimation(endMatchGamesContainerTranslateAnim);


        Animation endMatchTitleAlphaAnim = new AlphaAnimation(0.0f, 1.0f);
        endMatchTitleAlphaAnim.setDuration(ANIMATION_UI_OFFSET);

        AnimationSet titleAnimationSet = new AnimationSet(true);
        titleAnimationSet.addAnimation(endMatchTitleAlphaAnim);
        titleAnimationSet.addAnimation(endMatchTitleContainerTranslateAnim);


        // The prize container always fades out over 400 ms; only the winner's side adds the 800 ms
        // move and shrink.
        Animation prizeContainerVisibilityAnim = new AlphaAnimation(1.0f, 0.0f);
        prizeContainerVisibilityAnim.setDuration(400);

        // Destination 1.5 screen widths to the right and one screen height up, so the container
        // leaves the screen toward the top right.
        float prizeContainerXDestination = (Util.getScreenWidth(this) * 1.5f);
        float prizeContainerYDestination = (Util.getScreenHeight(this) * -1) * 1.0f;
        Animation prizeContainerTranslateAnim = new TranslateAnimation(0, prizeContainerXDestination, 0, prizeContainerYDestination);
        prizeContainerTranslateAnim.setDuration(800);

        // Scales to 20 percent around the view's top-left corner, the default pivot of this
        // constructor.
        Animation prizeContainerScaleAnim = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f);
        prizeContainerScaleAnim.setDuration(800);

        AnimationSet prizeContainerAnimationSet = new AnimationSet(true);
        prizeContainerAnimationSet.addAnimation(prizeContainerVisibilityAnim);
        if (isWinnerSide) {
            prizeContainerAnimationSet.addAnimation(prizeContainerTranslateAnim);
            prizeContainerAnimationSet.addAnimation(prizeContainerScaleAnim);
        }
        // Keeps the prize container at its final faded and moved state instead of snapping back.
        prizeContainerAnimationSet.setFillAfter(true);

        topContainerVG.startAnimation(winnerInfoContainerAnimSet);
        titleTV.startAnimation(titleAnimationSet);
        // The result container gets only the delayed slide, so it moves with the winner block but
        // does not fade.
        endMatchResultContainerVG.startAnimation(endMatchGamesContainerTranslateAnim);

        winnerInfoContainerAnimSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the whole winner set, fade and delayed slide, has ended.
                prizeContainerVG.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        winnerInfoContainerAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chained to the end of the 2000 ms fade alone, so the prize animation starts when
                // the fade finishes and before the slide.
                prizeContainerVG.startAnimation(prizeContainerAnimationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        prizeContainerAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The players row appears as the prize leaves.
                playersContainerVG.setVisibility(View.VISIBLE);
                if (isWinnerSide) {
                    Log.d("coinsupdate", "prizeContainerAnimationSet on anim start");
                    SoundUtils.getInstance().playSound(R.raw.win_farfare, EndMatchResultActivity.this);
                    // Publishes the coin prize through the activity-scoped view model, so any
                    // observer of that view model in this activity receives it.
                    CoinsContainerViewModel viewModel = ViewModelProviders.of(EndMatchResultActivity.this)
                            .get(CoinsContainerViewModel.class);
                    CoinsContainer coinsContainer = new CoinsContainer(matchType.getMatchCoinsPrize());
                    viewModel.setCoinsContainer(coinsContainer);
                } else {
                    SoundUtils.getInstance().playSound(R.raw.failfare, EndMatchResultActivity.this);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the prize container's layout space, unlike GONE.
                prizeContainerVG.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // Waits ANIMATION_UI_OFFSET ms off the main thread, then posts the list animation back to
        // the UI thread, because views may only be changed there. Nothing notifies this monitor,
        // so wait acts as a timed sleep; an interrupt skips the list animation.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        wait(ANIMATION_UI_OFFSET);
                        EndMatchResultActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runEndMatchResultListAnimation(endMatchResultRV);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * True only after both the title and the top container have been laid out.
     */
    private boolean isTimeForAnim() {
        return isTitleDraw && isWinnerIconDraw;
    }

    /**
     * Shows the result list with a fall-down layout animation, then fades in the bottom container
     * when the rows finish. Without an adapter it fades in the bottom container straight away.
     */
    private void runEndMatchResultListAnimation(RecyclerView recyclerView) {
        bottomContainerAlphaAnim = new AlphaAnimation(0.0f, 1.0f);
        bottomContainerAlphaAnim.setDuration(400);
        bottomContainerAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomContainerVG.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        recyclerView.setVisibility(View.VISIBLE);
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        if (recyclerView.getAdapter() != null) {
            // Rebinding the rows is what makes the scheduled layout animation play on the existing
            // items.
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();
            recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomContainerVG.startAnimation(bottomContainerAlphaAnim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            bottomContainerVG.startAnimation(bottomContainerAlphaAnim);
        }
    }

    /**
     * Does nothing offline. Without coins it shows a toast and opens the shop. Otherwise it makes
     * the current user the home side and clears both players' match status. It then reads the
     * opponent's challenge_request_item document. If that document is empty, it sends a pending
     * challenge, restarts the Match singleton and opens the connection screen. If a request
     * already exists, the opponent is reported unavailable. A failed read does nothing.
     */
    @OnClick(R.id.rematchButton)
    public void rematch() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        if (Util.isConnectedToInternet(this)) {
            if (currentUser.getCoins() > 0) {
                currentUser.setSide("home");
                currentUser.setMatchStatus(null);
                opponentPlayer.setMatchStatus(null);
                FBReference
                        .getInstance()
                        .getUserReferenceFIRESTORE(opponentPlayer.getId())
                        .collection("challenge_request")
                        .document("challenge_request_item")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot documentSnapshot = task.getResult();
                                    ChallengeRequest challengeRequest = documentSnapshot.toObject(ChallengeRequest.class);
                                    // toObject yields null when the document does not exist, which
                                    // is taken to mean no challenge is in progress.
                                    if (challengeRequest == null) {
                                        ChallengeRequest challengeRequestSend = new ChallengeRequest(currentUser, opponentPlayer, "FB_FRIEND_OPPONENT", "pending", matchType);
                                        challengeRequestSend.send(matchType);
                                        Intent intent = new Intent(EndMatchResultActivity.this, FriendPlayerConnectionActivity.class);
                                        intent.putExtra("MATCH_TYPE", matchType);
                                        // The singleton is re-initialised before the next activity
                                        // starts, so that screen finds the new match.
                                        Match.getInstance().init(currentUser, opponentPlayer, "main", matchType);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Toast.makeText(EndMatchResultActivity.this, getString(R.string.player_is_not_available), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
            } else {
                Toast.makeText(this, R.string.not_enough_coins_message, Toast.LENGTH_LONG).show();
                Intent callingIntent = new Intent(this, CoinsShopActivity.class);
                startActivity(callingIntent);
            }
        }
    }


    /**
     * Does nothing offline. Otherwise it clears every activity in this task's affinity and opens
     * MainActivity with the flag asking it to refresh the current user.
     */
    @OnClick(R.id.backToHomeScreenButton)
    public void startHomeScreen() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        if (Util.isConnectedToInternet(this)) {
            finishAffinity();
            Log.d("quitmatch", "startHomeScreen endmatch status " + Match.getInstance().getStatus());
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(ARG_EXTRA_UPDATE_CURRENT_USER, true);
            startActivity(intent);
        }
    }


    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getApplication())
                .mainComponent(this)
                .inject(this);
    }

    /**
     * Shows both players' first names and photos. Guests get the default avatar. Other players'
     * photo URLs load asynchronously and fade in over 400 ms once Picasso has drawn them.
     */
    private void populatePlayersUI() {
        User homePlayer = Match.getInstance().getHomePlayer();
        User awayPlayer = Match.getInstance().getAwayPlayer();
        Result homePlayerResult = Match.getInstance().getHomeResult();
        Result awayPlayerResult = Match.getInstance().getAwayResult();

        homePlayerResult.getFinal();
        awayPlayerResult.getFinal();


        homePlayerNameTV.setText(homePlayer.getFirstName());
        awayPlayerNameTV.setText(awayPlayer.getFirstName());

        if (!(homePlayer.isGuest())) {
            homePlayer
                    .getFacebookData()
                    .loadProfilePhotoUrl("large",
                            url -> {
                                // noFade turns off Picasso's own fade, so the alpha animation in
                                // onSuccess is the only one.
                                Picasso
                                        .get()
                                        .load(url)
                                        .noFade()
                                        .into(homePlayerIV, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                                                alphaAnimation.setDuration(400);
                                                homePlayerIV.startAnimation(alphaAnimation);
                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });

                            });
        } else {
            Picasso
                    .get()
                    .load(R.drawable.profile_purple_avatar)
                    .into(homePlayerIV);
        }
        if (!(awayPlayer.isGuest())) {
            awayPlayer
                    .getFacebookData()
                    .loadProfilePhotoUrl("large",
                            url -> {
                                Picasso
                                        .get()
                                        .load(url)
                                        .noFade()
                                        .into(awayPlayerIV, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                                                alphaAnimation.setDuration(400);
                                                awayPlayerIV.startAnimation(alphaAnimation);
                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });

                            });
        } else {
            Picasso
                    .get()
                    .load(R.drawable.profile_purple_avatar)
                    .into(awayPlayerIV);
        }

    }

    /**
     * Fills the winner's name, photo, level icon and border colour, and picks the info message.
     */
    private void populateWinnerData() {
        User winner = Match.getInstance().getWinner();
        // Equal final scores show the draw message.
        if (Match.getInstance().getHomeResult().getFinal() == Match.getInstance().getAwayResult().getFinal()) {
            endMatchMessageInfoTextView.setVisibility(View.VISIBLE);
            endMatchMessageInfoTextView.setText(R.string.equal_score_message);
        }

        // Checked after the draw test, so a quit or lost-connection status replaces the draw text
        // when both apply.
        if (Match.getInstance().getStatus().equals("end_away_lost_internet") || Match.getInstance().getStatus().equals("end_home_lost_internet") || Match.getInstance().getStatus().equals("quite_away") || Match.getInstance().getStatus().equals("quite_home")) {
            endMatchMessageInfoTextView.setVisibility(View.VISIBLE);
            endMatchMessageInfoTextView.setText(R.string.quite_match_score_message);
        }
        winnerNameTV.setText(winner.getFirstName());
        if (!winner.isGuest()) {
            winner.getFacebookData()
                    .loadProfilePhotoUrl("large",
                            url -> {
                                Picasso
                                        .get()
                                        .load(url)
                                        .noFade()
                                        .into(winnerIconIV, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                                                alphaAnimation.setDuration(400);
                                                winnerIconIV.startAnimation(alphaAnimation);
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                            }
                                        });
                            });
            winnerLevelIV.setImageDrawable(winner.getLevel().getLevelIconDrawable(this));
        } else {
            Picasso
                    .get()
                    .load(R.drawable.profile_purple_avatar)
                    .into(winnerIconIV);
        }

        // The border colour marks the winner's side: the home colour when the winner is the home
        // player, otherwise the away colour.
        if (winner.getId().equals(Match.getInstance().getHomePlayer().getId())) {
            winnerIconIV.setBorderColor(ContextCompat.getColor(this, R.color.home));
        } else {
            winnerIconIV.setBorderColor(ContextCompat.getColor(this, R.color.away));
        }

    }

    /**
     * The winner's side shows the prize with a plus sign and the other side the entry with a
     * minus. Example: entry 10 and prize 20 with the home player winning gives home "+20" and away
     * "-10".
     */
    private void populateDiamondsPrize(MatchType matchType) {
        User winner = Match.getInstance().getWinner();
        if (Match.getInstance().getHomePlayer().getId().equals(winner.getId())) {
            awayDiamondsPrizeValueTV.setText("-".concat(String.valueOf(matchType.getMatchDiamondsEntry())));
            homeDiamondsPrizeValueTV.setText("+".concat(String.valueOf(matchType.getMatchDiamondsPrize())));
        } else {
            homeDiamondsPrizeValueTV.setText("-".concat(String.valueOf(matchType.getMatchDiamondsEntry())));
            awayDiamondsPrizeValueTV.setText("+".concat(String.valueOf(matchType.getMatchDiamondsPrize())));

        }
    }

    /**
     * Repeats the prize labels, then in one Firestore transaction reads both players' documents
     * and applies the winner's gain and the loser's loss. Called only from the winner's device, so
     * each match's diamonds are written once.
     */
    private void updatePlayersDataToRemoteDatabase() {
        boolean isHomePlayerWinner, isAwayPlayerWinner;
        User winner = Match.getInstance().getWinner();
        if (Match.getInstance().getHomePlayer().getId().equals(winner.getId())) {
            awayDiamondsPrizeValueTV.setText("-".concat(String.valueOf(matchType.getMatchDiamondsEntry())));
            homeDiamondsPrizeValueTV.setText("+".concat(String.valueOf(matchType.getMatchDiamondsPrize())));
            isHomePlayerWinner = true;
            isAwayPlayerWinner = false;
        } else {
            homeDiamondsPrizeValueTV.setText("-".concat(String.valueOf(matchType.getMatchDiamondsEntry())));
            awayDiamondsPrizeValueTV.setText("+".concat(String.valueOf(matchType.getMatchDiamondsPrize())));
            isHomePlayerWinner = false;
            isAwayPlayerWinner = true;

        }

        DocumentReference homePlayerDocumentReference = FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(Match.getInstance().getHomePlayer().getId());

        DocumentReference awayPlayerDocumentReference = FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(Match.getInstance().getAwayPlayer().getId());


        FirebaseFirestore.getInstance().runTransaction(new Transaction.Function<User>() {
            @Nullable
            @Override
            public User apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                User homePlayer = null, awayPlayer = null;
                // Both documents are read before any update, because a Firestore transaction
                // requires all reads before its writes.
                DocumentSnapshot homeUserSnapshot = transaction.get(homePlayerDocumentReference);
                DocumentSnapshot awayUserSnapshot = transaction.get(awayPlayerDocumentReference);

                // A missing document gives null and that player is skipped. Values come from the
                // snapshots, not local objects, so a retried transaction uses fresh data.
                homePlayer = homeUserSnapshot.toObject(User.class);
                awayPlayer = awayUserSnapshot.toObject(User.class);
                Log.d("quitmatch", "startHomeScreen endupdatePlayersDataToRemoteDatabase match status " + Match.getInstance().getStatus());

                if (homePlayer != null) {
                    updatePlayer(homePlayer, isHomePlayerWinner, transaction);
                }

                if (awayPlayer != null) {
                    updatePlayer(awayPlayer, isAwayPlayerWinner, transaction);
                }
                return null;
            }
        }).addOnSuccessListener(new OnSuccessListener<User>() {
            @Override
            public void onSuccess(User user) {

            }
        });
    }

    /**
     * Computes a player's new diamonds from the transaction snapshot and queues the update.
     * Example: 15 diamonds and entry 20 gives -5, which is raised to 0. The level is recomputed
     * from the new diamonds and written under the dotted level.number path only when it differs.
     */
    private void updatePlayer(User player, boolean isWinner, Transaction transaction) {
        DocumentReference playerDocumentReference = FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(player.getId());
        Map<String, Object> data = new HashMap<>();
        int playerDiamonds = player.getDiamonds();
        int newPlayerDiamonds = playerDiamonds;
        if (isWinner) {
            newPlayerDiamonds = playerDiamonds + matchType.getMatchDiamondsPrize();
        } else {
            newPlayerDiamonds = playerDiamonds - matchType.getMatchDiamondsEntry();
            if (newPlayerDiamonds < 0) {
                newPlayerDiamonds = 0;
            }
        }

        data.put("diamonds", newPlayerDiamonds);


        int currentPlayerLevel = player.getLevel().getNumber();
        int newPlayerLevel = UserUtilities.calculateLevel(newPlayerDiamonds).getNumber();
        if (currentPlayerLevel != newPlayerLevel) {
            String levelNumberString = "level".concat(".").concat("number");
            data.put(levelNumberString, newPlayerLevel);
        }
        if (!data.isEmpty()) {
            transaction.update(playerDocumentReference, data);
        }
        Log.d("quitmatch", "startHomeScreen endupdatePlayer match status " + Match.getInstance().getStatus());

    }

    /**
     * Records this match for the current user on their own device. arrayUnion adds the won and
     * matchId entry, skipping an identical element already stored. The won or lost counter and the
     * total are written as the local count plus one, and the local statistic is raised to match.
     */
    private void updateStatistic() {
        DocumentReference userDocumentReference = FirebaseFirestore
                .getInstance()
                .collection("users")
                .document(currentUser.getId());
        Map<String, Object> matchEntry = new HashMap<>();
        matchEntry.put("won", isWinnerSide);
        matchEntry.put("matchId", Match.getInstance().getId());

        Map<String, Object> data = new HashMap<>();
        data.put("playerStatistic.matches", FieldValue.arrayUnion(matchEntry));
        if (isWinnerSide) {
            data.put("playerStatistic.won", currentUser.getPlayerStatistic().getWon() + 1);
            currentUser.getPlayerStatistic().setWin(currentUser.getPlayerStatistic().getWon() + 1);
        } else {
            data.put("playerStatistic.lost", currentUser.getPlayerStatistic().getLost() + 1);
            currentUser.getPlayerStatistic().setLost(currentUser.getPlayerStatistic().getLost() + 1);
        }

        data.put("playerStatistic.total", currentUser.getPlayerStatistic().getTotal() + 1);
        currentUser.getPlayerStatistic().setTotal(currentUser.getPlayerStatistic().getTotal() + 1);
        userDocumentReference.update(data);
    }

    /**
     * Order matters. The UI and statistics read the match before end() runs last. The listener is
     * attached before the diamond transaction, so the resulting level change triggers the dialog
     * and the bonus or penalty.
     */
    @Override
    public void onMatchDataLoaded(Match match) {
        populateUI(match);
        updateStatistic();
        setUserDataChangeListener();
        // Only the winner's device, and only while still connected, runs the shared diamond
        // transaction.
        if (currentUser.getId().equals(Match.getInstance().getWinner().getId()) && Util.isConnectedToInternet(this)) {
            updatePlayersDataToRemoteDatabase();
        }
        Match.getInstance().end();
    }

    /**
     * Shared by the online and offline paths. It fills all data first, then shows the containers,
     * then attaches the layout listeners that start the animations. enableUserScreenInteraction is
     * called last.
     */
    private void populateUI(Match match) {
        populateWinnerData();
        populateDiamondsPrize(matchType);
        topContainerVG.setVisibility(View.VISIBLE);
        titleTV.setVisibility(View.VISIBLE);
        populatePlayersUI();
        populateMatchResultUI(match);
        setUIAnimation();
        enableUserScreenInteraction();
    }
}
