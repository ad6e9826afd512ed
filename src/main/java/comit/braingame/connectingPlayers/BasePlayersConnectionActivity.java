/*
 * Runs the screen that joins two players before a match. It animates their cards, then drives a
 * Firestore exchange: the receiver (away side) creates the match and accepts the challenge, while
 * the sender (home side) waits on the request's status under a 30-second countdown. Once the
 * challenge is accepted, each side loads the match, pays its entry coins and writes its own
 * handshake confirmation. A snapshot listener waits until both confirmations read ready, then
 * merges the coin buckets and starts play. The side string, the two User fields and the shared
 * Match singleton tie these steps together, so subclasses must call setPlayerDataFromMatchInstance
 * before setUpConnectionPlayerPresenter.
 */
package comit.braingame.connectingPlayers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.activity.BaseActivity;
import comit.braingame.activity.MainActivity;
import comit.braingame.customView.PlayerCardView;
import comit.braingame.dialog.ExitPlayersConnectedDialog;
import comit.braingame.general.Match;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.Handshake;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Base of the connection screens. It receives the loaded match as the DataLoaderListener, cancels
 * the request when the exit dialog is confirmed, and gets the presenter's progress as the contract
 * View.
 */
public class BasePlayersConnectionActivity extends BaseActivity implements
        MatchRemoteDatabaseLoader.DataLoaderListener,
        ExitPlayersConnectedDialog.OnConnectedPlayersExitListener
        , ConnectionPlayerContract.View {


    public static final int PLAYERS_INTRO_ANIM_DURATION = 1000; //ms
    public static final int WAITING_TIME_FOR_CHALLENGE_RESPONSE = 30; //seconds
    private static final String FB_FRIEND_OPPONENT = "FB_FRIEND_OPPONENT";
    private static final String TRANSLATION_X = "translationX";
    private static final String TRANSLATION_Y = "translationY";
    private static final String SCALE_X = "scaleX";
    private static final String SCALE_Y = "scaleY";
    public MatchType matchType;
    /**
     * side starts as "away" and is only corrected by setPlayerDataFromMatchInstance. It picks both
     * the presenter role and which card shows which player.
     */
    protected String away, side = "away", home, challengeRequest;
    /**
     * These stay null until a subclass calls setPlayerDataFromMatchInstance, yet the countdown,
     * cancel and handshake paths all read awayPlayer's id.
     */
    protected User homePlayer, awayPlayer;
    private final String TAG = "connection_players";
    private final CollectionReference matchCollectionReference
            = FirebaseFirestore.getInstance()
            .collection("matches");
    private FirebaseFirestore database = FirebaseFirestore.getInstance();
    private CompositeDisposable compositeDisposable;
    private ListenerRegistration handshakeListenerRegistration;
    @BindView(R.id.rootCoinsContainerVG)
    ViewGroup rootCoinsContainerVG;
    @BindView(R.id.vsTV)
    TextView vsTV;
    @BindView(R.id.homePlayerPCV)
    PlayerCardView homePlayerPCV;
    @BindView(R.id.awayPlayerPCV)
    PlayerCardView awayPlayerPCV;
    @BindView(R.id.waitingOpponentContainerVG)
    ViewGroup waitingOpponentContainerVG;
    @BindView(R.id.playerIsAwayContainer)
    ViewGroup playerIsAwayContainer;
    @BindView(R.id.waitingCountDownTimerTextView)
    TextView waitingCountDownTimerTextView;
    @Inject
    User currentUser;
    /**
     * Stays null until createAndShowCoinsBuckets runs, and isCoinsBucketCreated tests it so the
     * buckets are built only once.
     */
    private CoinsBucket coinsBucket;
    private ConnectionPlayerContract.Presenter playersConnectionPresenter;
    /**
     * The away player's challenge request document; it is set in setUpConnectionPlayerPresenter
     * and deleted when the sender sees a rejection.
     */
    private DocumentReference challengeReqDocumentReference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the views, and injection must run before
        // currentUser is read further down.
        setContentView(R.layout.activity_players_connection);
        ButterKnife.bind(this);
        resolveDaggerDependencyInjection();
        // Must exist before the countdown starts, because the countdown's subscription is added to
        // it.
        compositeDisposable = new CompositeDisposable();
        vsTV.setShadowLayer(20, 2, 2, ContextCompat.getColor(this, R.color.glow_light_blue));


        // Without extras matchType stays null, yet chargeUserForMatch and the coin buckets both
        // read it.
        if (getIntent().getExtras() != null)
            matchType = (MatchType) getIntent().getSerializableExtra("MATCH_TYPE");


        startIntroAnimation(PLAYERS_INTRO_ANIM_DURATION);

        // Only a user whose stored side is home, the sender, waits for an answer, so only that
        // user runs the countdown.
        if (currentUser.getSide() != null && currentUser.getSide().equals("home"))
            startWaitingChallengeRequestResponseTimer();


    }


    /**
     * The connecting theme plays only while the screen is in front; onPause fades it out again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SoundUtils.getInstance().crossFadeToTheme(R.raw.connecting, this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();
    }


    /**
     * Back never leaves directly; it opens the exit dialog, and confirming that dialog cancels the
     * request.
     */
    @Override
    public void onBackPressed() {
        ExitPlayersConnectedDialog.newInstance().show(getFragmentManager(),
                "EXIT_PLAYERS_CONNECTED_FRAGMENT_DIALOG");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the countdown, so its onComplete cannot end the match once the screen
        // is gone.
        compositeDisposable.clear();
        // The handshake listener is removed too, so Firestore stops calling into a destroyed
        // screen.
        removeHandshakeListener();
        if (playersConnectionPresenter != null)
            playersConnectionPresenter.onActivityDestroy();
    }

    private void startWaitingChallengeRequestResponseTimer() {
        waitingOpponentContainerVG.setVisibility(View.VISIBLE);
        // interval emits 0, 1, 2… once a second, starting after one second. take(31) keeps 0 to 30
        // and the map turns them into 30 down to 0, so 0 shows about 31 seconds after subscribing
        // and onComplete follows it.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(WAITING_TIME_FOR_CHALLENGE_RESPONSE + 1)
                .map(timeRemaining ->
                        WAITING_TIME_FOR_CHALLENGE_RESPONSE - timeRemaining)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long timeRemaining) {
                        // The number stays hidden until 10 seconds remain, then counts down
                        // visibly.
                        if (timeRemaining == 10) {
                            waitingCountDownTimerTextView.setVisibility(View.VISIBLE);
                        }
                        waitingCountDownTimerTextView.setText(String.valueOf(timeRemaining));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // No time-out is sent if the players were never set, because the request
                        // document is keyed by awayPlayer's id.
                        if (awayPlayer != null)
                            onNoChallengeRequestResponseOnSenderSide();
                    }
                });
    }

    /**
     * Runs when the countdown ends unanswered: it marks the away player's request as time_up,
     * tells the user, ends the match and returns to the main screen.
     */
    private void onNoChallengeRequestResponseOnSenderSide() {
        DocumentReference challenReqDocRef = FirebaseFirestore.getInstance()
                .collection("users").document(awayPlayer.getId())
                .collection("challenge_request")
                .document("challenge_request_item");
        Map<String, Object> challengeRequestFirestoreMap = new HashMap<>();

        challengeRequestFirestoreMap.put("status",
                "time_up");

        // The delete only runs after the status write succeeds, so anything watching the document
        // can read time_up before it disappears. If the update fails, the document is left in
        // place.
        challenReqDocRef.update(challengeRequestFirestoreMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        challenReqDocRef.delete();
                    }
                });

        Toast.makeText(this, R.string.no_player_response, Toast.LENGTH_LONG).show();

        Match.getInstance().end();

        // The listener is removed before leaving, so no later handshake change reaches this
        // finishing screen.
        removeHandshakeListener();
        clearAllActivitiesAndGoToMainScreen();
    }

    /**
     * Follows the same steps as the time-out path, but writes status cancel and shows no toast. It
     * is reached when the player confirms the exit dialog.
     */
    private void cancelChallengeRequest() {
        DocumentReference challenReqDocRef = FirebaseFirestore.getInstance()
                .collection("users").document(awayPlayer.getId())
                .collection("challenge_request")
                .document("challenge_request_item");
        Map<String, Object> challengeRequestFirestoreMap = new HashMap<>();

        challengeRequestFirestoreMap.put("status",
                "cancel");

        challenReqDocRef.update(challengeRequestFirestoreMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        challenReqDocRef.delete();
                    }
                });

        Match.getInstance().end();

        removeHandshakeListener();
        clearAllActivitiesAndGoToMainScreen();
    }

    private void clearAllActivitiesAndGoToMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity becomes its only
        // activity and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Needs homePlayer, awayPlayer and side set first. The away side (receiver) builds the remote
     * match, while the home side (sender) only listens for the request's status.
     */
    protected void setUpConnectionPlayerPresenter() {

        challengeReqDocumentReference = database.collection("users")
                .document(awayPlayer.getId()).collection("challenge_request")
                .document("challenge_request_item");
        playersConnectionPresenter = new PlayersConnectionPresenter(homePlayer, awayPlayer
                , BasePlayersConnectionActivity.this);
        if (side.equals("away")) {
            Log.d(TAG, "receiver add Match to remote database");

            playersConnectionPresenter.addMatchToRemoteDatabaseByReceiver();
        } else {
            Log.d(TAG, "sender listen status");

            playersConnectionPresenter.senderListenChallengeRequestStatus();
        }
    }

    @Override
    public void onMatchAddToRemoteDatabaseByReceiver(String matchId) {
        Log.d(TAG, "onMatchAddToRemoteDatabaseByReceiver");
        Match.getInstance().setMatchId(matchId);
        Log.d(TAG, "addGamesToMatchToRemoteDatabaseByReceiver");
        playersConnectionPresenter.addGamesToMatchToRemoteDatabaseByReceiver(matchId);
    }

    @Override
    public void onGamesAddToMatchOnRemoteDatabaseByReceiver(String matchId) {
        Log.d(TAG, "onGamesAddToMatchOnRemoteDatabaseByReceiver");

        Log.d(TAG, "receiverAcceptChallengeRequest");

        playersConnectionPresenter.receiverAcceptChallengeRequest(matchId);
    }

    @Override
    public void onChallengeRequestAcceptListenBySender(ChallengeRequest challengeRequest) {
        Log.d(TAG, "onChallengeRequestAcceptListenBySender");
        // The answer has come, so the countdown stops and cannot time the accepted request out.
        compositeDisposable.clear();

        loadMatchFromFirestore(challengeRequest.getMatchId());

        listenPlayersHandshake(challengeRequest.getMatchId(), "home");
        chargeUserForMatch();
    }


    @Override
    public void onChallengeRequestAcceptListenByReceiver(String matchId) {
        Log.d(TAG, "onChallengeRequestAcceptListenByReceiver");
        loadMatchFromFirestore(matchId);
        listenPlayersHandshake(matchId, "away");
        chargeUserForMatch();
    }

    /**
     * Deducts the match entry from the current user both locally and on the user's Firestore
     * document.
     */
    private void chargeUserForMatch() {
        int userCurrentCoins = currentUser.getCoins();
        int finalCoins = userCurrentCoins - matchType.getMatchCoinsEntry();
        // The balance is clamped at zero: 40 coins against a 100-coin entry gives 0, while 150
        // coins gives 50.
        if (finalCoins < 0)
            finalCoins = 0;
        currentUser.setCoins(finalCoins);
        // The remote write is not awaited, so the local value is already changed even if the write
        // fails.
        FirebaseFirestore.getInstance().collection("users")
                .document(currentUser.getId())
                .update("coins", finalCoins);
    }


    @Override
    public void onChallengeRequestRejectListenBySender() {
        Toast.makeText(this, R.string.player_is_not_available, Toast.LENGTH_LONG).show();
        // As on time-up and cancel, the answered request goes, so the player can be challenged again.
        challengeReqDocumentReference.delete();
        clearAllActivitiesAndGoToMainScreen();
        Match.getInstance().end();
    }

    protected void loadMatchFromFirestore(String matchDocumentId) {
        // The loader is not kept; its result arrives through onMatchDataLoaded, which writes this
        // side's confirmation.
        new MatchRemoteDatabaseLoader(matchDocumentId, this);
    }


    private void handshakeMapUpdate(String currentUserSide,
                                    DocumentReference matchDocumentReference) {
        Map<String, Object> handshakeMap = new HashMap<>();
        // For side home this builds handshake.homeConfirmation. The dotted path updates only that
        // nested field and leaves the other side's confirmation intact.
        String matchHandshakeReadyField = "handshake."
                .concat(currentUserSide)
                .concat("Confirmation");
        handshakeMap.put(matchHandshakeReadyField, "ready");
        matchDocumentReference.update(handshakeMap);
    }


    protected void listenPlayersHandshake(String matchDocumentId, String side) {

        Log.d("wrong_game", "listenPlayersHandshake currentGameOrder + " +
                Match.getInstance().getCurrentGameOrder());

        // The listener fires on every change to the match document, including each side's own
        // confirmation write. The side parameter shadows the field of the same name.
        handshakeListenerRegistration = FirebaseFirestore.getInstance().collection(
                "matches")
                .document(matchDocumentId).addSnapshotListener(
                        (documentSnapshot, e) -> {
                            if (documentSnapshot != null && documentSnapshot.exists()) {
                                Handshake handshake = documentSnapshot.toObject(Match.class)
                                        .getHandshake();
                                // Both fields must be present before comparing, so a snapshot
                                // taken before either side has written does nothing.
                                if (handshake != null
                                        && handshake.getHomeConfirmation() != null
                                        && handshake.getAwayConfirmation() != null) {

                                    if (handshake.getHomeConfirmation()
                                            .equals("ready")
                                            && handshake.getAwayConfirmation()
                                            .equals("ready")) {

                                        Log.d(TAG, "handshake.Confirmation()");

                                        // Removed first because the status update below changes
                                        // the same document; a listener still attached would see
                                        // both sides ready again and start play a second time.
                                        removeHandshakeListener();
                                        FirebaseUtilities
                                                .deleteChallengeRequestFromFirebase(awayPlayer.getId());

                                        // The friend screen usually built the buckets after the
                                        // intro; other screens build them here so the merge has
                                        // something to animate.
                                        if (isCoinsBucketCreated()) {
                                            startCoinsMergeAnimation();
                                        } else {
                                            createAndShowCoinsBuckets();
                                            startCoinsMergeAnimation();

                                        }

                                        // Play starts 700 ms after the merge animation begins.
                                        // side here is the caller's argument, "home" or "away",
                                        // not the field.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Match.getInstance().play(
                                                        BasePlayersConnectionActivity.this, side);
                                                // Once play begins, both the match and the current
                                                // user are marked playing.
                                                FirebaseFirestore.getInstance()
                                                        .collection("matches")
                                                        .document(Match.getInstance().getId())
                                                        .update("status",
                                                                "playing");
                                                FirebaseUtilities.updateUserStatusesOnFirebase(
                                                        currentUser.getId(), "playing");
                                            }
                                        }, 700);

                                    }
                                }
                            }
                        });
    }

    private void removeHandshakeListener() {
        if (handshakeListenerRegistration != null)
            handshakeListenerRegistration.remove();
    }


    protected void setPlayerDataFromMatchInstance() {
        // Requires a signed-in Firebase user and both players on the shared Match. The current
        // user is away exactly when its uid equals the away id, and home otherwise.
        away = Match.getInstance().getAwayPlayer().getId();
        home = Match.getInstance().getHomePlayer().getId();

        if (away.equals(FirebaseAuth.getInstance().getCurrentUser().getUid()))
            side = "away";
        else
            side = "home";
        Match.getInstance().setCurrentUserSide(side);

        homePlayer = Match.getInstance().getHomePlayer();
        awayPlayer = Match.getInstance().getAwayPlayer();
    }


    protected void showPlayerIsAway() {
        // Swaps the opponent's card, the waiting block and the coins for the player-is-away
        // notice.
        awayPlayerPCV.setVisibility(View.GONE);
        waitingOpponentContainerVG.setVisibility(View.GONE);
        rootCoinsContainerVG.setVisibility(View.GONE);
        playerIsAwayContainer.setVisibility(View.VISIBLE);
    }


    protected void populatePlayer(PlayerCardView playerCardView, User user) {
        // Non-guests show their profile image and Facebook first name; guests get a fixed purple
        // avatar and their stored name. Only the friend screen adds the last five results.
        if (!user.isGuest()) {
            playerCardView.setProfileIcon(user, this);
            playerCardView.setName(user.getFacebookData().getFirstName());
        } else {
            playerCardView.setProfileIcon(
                    ContextCompat.getDrawable(this, R.drawable.profile_purple_avatar));
            playerCardView.setName(user.getName());
        }
        playerCardView.setLevelIndicatorValue(user.getLevel().getNumber());
        playerCardView.setLevelIcon(user.getLevel(), this);
        if (this instanceof FriendPlayerConnectionActivity)
            playerCardView.setWinLostMatchStatistic(
                    user.getPlayerStatistic().getLastFiveMatches(), this);
    }

    //region dagger
    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getApplication()).mainComponent(this).inject(this);
    }
    //endregion


    private void startIntroAnimation(int duration) {

        // The home card starts 300 px up and to the left, the away card 300 px up and to the
        // right, both at scale 0. Each settles at its layout position at full size with an
        // overshoot.
        PropertyValuesHolder translateXAnimHolderHome =
                PropertyValuesHolder.ofFloat(TRANSLATION_X, -300, 0f);
        PropertyValuesHolder translateYAnimHolderHome =
                PropertyValuesHolder.ofFloat(TRANSLATION_Y, -300, 0f);
        PropertyValuesHolder translateXAnimHolderAway =
                PropertyValuesHolder.ofFloat(TRANSLATION_X, 300f, 0f);
        PropertyValuesHolder translateYAnimHolderAway =
                PropertyValuesHolder.ofFloat(TRANSLATION_Y, -300f, 0f);
        // The scale holders are shared by all three animators, so the cards and the vs label grow
        // alike.
        PropertyValuesHolder scaleXAnimHolder =
                PropertyValuesHolder.ofFloat(SCALE_X, 0, 1f);
        PropertyValuesHolder scaleYAnimHolder =
                PropertyValuesHolder.ofFloat(SCALE_Y, 0, 1f);
        ObjectAnimator homeAnimatedValueAnimator =
                ObjectAnimator.ofPropertyValuesHolder(homePlayerPCV,
                        translateXAnimHolderHome, translateYAnimHolderHome, scaleXAnimHolder,
                        scaleYAnimHolder);
        homeAnimatedValueAnimator.setDuration(duration);
        homeAnimatedValueAnimator.setInterpolator(new OvershootInterpolator());
        homeAnimatedValueAnimator.start();
        ObjectAnimator awayAnimatedValueAnimator =
                ObjectAnimator.ofPropertyValuesHolder(awayPlayerPCV,
                        translateXAnimHolderAway, translateYAnimHolderAway, scaleXAnimHolder,
                        scaleYAnimHolder);
        awayAnimatedValueAnimator.setDuration(duration);
        awayAnimatedValueAnimator.setInterpolator(new OvershootInterpolator());
        awayAnimatedValueAnimator.start();
        ObjectAnimator vsAnimator =
                ObjectAnimator.ofPropertyValuesHolder(vsTV,
                        scaleXAnimHolder, scaleYAnimHolder);

        // With the default 1000 ms, vs starts after 500 ms and ends at 1500 ms, and it becomes
        // visible only when it starts.
        vsAnimator.setStartDelay(duration / 2);
        vsAnimator.setDuration(duration);
        vsAnimator.setInterpolator(new OvershootInterpolator());
        vsAnimator.start();

        vsAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                vsTV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        homeAnimatedValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the friend screen shows the buckets as soon as the home card lands. The
                // check avoids building them twice if the handshake got there first.
                if (BasePlayersConnectionActivity.this instanceof FriendPlayerConnectionActivity) {
                    if (!isCoinsBucketCreated())
                        createAndShowCoinsBuckets();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Builds the buckets from matchType, then fades the container from 0.2 to full opacity over
     * 300 ms, making it visible as the fade starts.
     */
    protected void createAndShowCoinsBuckets() {
        coinsBucket = new CoinsBucket(rootCoinsContainerVG, matchType);
        coinsBucket.create();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(300);
        rootCoinsContainerVG.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rootCoinsContainerVG.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    protected boolean isCoinsBucketCreated() {
        return coinsBucket != null;
    }

    /**
     * coinsBucket must already exist, so callers check isCoinsBucketCreated first.
     */
    protected void startCoinsMergeAnimation() {
        coinsBucket.mergingAnimation();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    protected void populatePayers() {
        // When the current user is the away player, the two are swapped, so the away player is
        // drawn in the home card and the home player in the away card.
        if (side.equals("away")) {
            populatePlayer(homePlayerPCV, awayPlayer);
            populatePlayer(awayPlayerPCV, homePlayer);
        } else {
            populatePlayer(homePlayerPCV, homePlayer);
            populatePlayer(awayPlayerPCV, awayPlayer);
        }
    }


    @Override
    public void onMatchDataLoaded(Match match) {
        Log.d(TAG, "onMatchDataLoaded " + match.getCurrentUserSide());

        handshakeMapUpdate(match.getCurrentUserSide(),
                match.getReference());
    }


    @Override
    public void onExitFromConnectionPlayersConfirmed() {
        cancelChallengeRequest();
    }


}
