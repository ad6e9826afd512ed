/*
 * Shared base for the game screens. It reads the game mode from the launching intent and then sets
 * up by mode. In a match it adds a match header, listens to the match's Firestore document and
 * starts one static match-length timer. In a single game it adds a practice header and saves a new
 * best result. A GameEnd event on RxBus decides what happens next: start the following match game,
 * record that a game ended while in background so onRestart can resume the right one, or offer a
 * replay. The match exits handled here end in startEndMatchResultsActivity, and subclasses supply
 * getGameTag and startNextRound.
 */
package comit.braingame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import comit.braingame.R;
import comit.braingame.RxBus;
import comit.braingame.Util.GameMode;
import comit.braingame.breakmatch.BreakMatchViewModel;
import comit.braingame.constance.BreakMatchType;
import comit.braingame.constance.GameName;
import comit.braingame.dialog.ConfirmationActionViewModel;
import comit.braingame.dialog.ExitMatchDialog;
import comit.braingame.dialog.ExitSingleGameDialog;
import comit.braingame.dialog.PlayGameAgainDialog;
import comit.braingame.dialog.action.BaseDialogAction;
import comit.braingame.dialog.action.NoAction;
import comit.braingame.dialog.action.YesAction;
import comit.braingame.general.BaseGameHeaderFragment;
import comit.braingame.general.Match;
import comit.braingame.general.MatchHeaderFragment;
import comit.braingame.general.PracticeHeaderFragment;
import comit.braingame.listener.OnNewPointsListener;
import comit.braingame.liveData.GameEnd;
import comit.braingame.liveData.InternetConnectionViewModel;
import comit.braingame.model.SingleGame;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class BaseGameActivity extends BaseActivity implements ExitMatchDialog.OnMatchExitListener, ExitSingleGameDialog.OnSingleGameExitListener, OnNewPointsListener {

    private static final String TAG = "BaseGameActivity";

    /**
     * Kept so that onDestroy and breakMatch can detach the Firestore snapshot listeners.
     */
    private ListenerRegistration endMatchListenerRegistration = null;
    private ListenerRegistration opponentInternetConnectionListenerRegistration = null;

    /**
     * Subscription to GameEnd events. In a match it is disposed on the first matching end, so one
     * activity instance advances the match at most once; onDestroy also disposes it.
     */
    private Disposable gameEndDisposable;

    private ViewGroup howToPlayDialogRL;

    /**
     * Static, so the value outlives the game activity that recorded it. It holds the wall-clock
     * millis of the latest game end seen while the app was in background.
     */
    private static long lastTimeEndGameInBackgroundInMatch;

    /**
     * Static, so a single timer spans every game activity of one match rather than one per screen.
     */
    private static Observable<Long> matchDurationObservable;
    private static Disposable matchDurationDisposable;
    /**
     * Order numbers of the last game that ended in foreground and in background. onRestart reads
     * the background one to decide whether to resume, then clears both.
     */
    private static Integer lastVisibleEndGameOrderInMatch, lastInvisibleEndGameOrderInMatch;

    /**
     * Stays null when the intent has no extras, and then none of the mode branches in onCreate
     * run.
     */
    protected GameMode gameMode;
    protected SingleGame singleGame = null;
    /**
     * Either a match header or a practice header; points, sounds and game-end calls are forwarded
     * to whichever was added.
     */
    protected BaseGameHeaderFragment matchHeaderFragment;
    protected @BindView(R.id.gameContainerRL) ViewGroup gameContainerRL;

    private InternetConnectionViewModel internetConnectionViewModel;
    /**
     * Filled by resolveBaseGameDaggerDependencyInjection during onCreate; its id locates the
     * user's single_games collection.
     */
    @Inject User currentUser;

    public static final int UPDATE_INTERNET_CONNECTION_PERIOD = 5;
    public static final int HOW_TO_PLAY_DURATION = 500;


    /**
     * Passed to the practice header so it shows the result for this game.
     */
    abstract public String getGameTag();
    /**
     * Called once the points won or lost animation has finished and the game container is visible
     * again.
     */
    abstract public void startNextRound();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound first, so gameContainerRL exists before any points animation can use it.
        ButterKnife.bind(this);
        // Inject dependencies
        resolveBaseGameDaggerDependencyInjection();

        if (getIntent().getExtras() != null) gameMode = (GameMode) getIntent().getSerializableExtra("GAME_MODE");

        if(gameMode == GameMode.MATCH || gameMode == GameMode.ONE_ON_ONE){
            // Defaults to 0 when the extra is absent; the value goes straight to the match header.
            long backgroundGameTime = getIntent().getLongExtra("BACKGROUND_GAME_TIME_ARG", 0);
            Log.d("backgroundGameTime", "getIntent() in BaseActivity backgroundGameTime is  " +backgroundGameTime);

            matchHeaderFragment = MatchHeaderFragment.newInstance(backgroundGameTime);
            fragmentMatchHeaderTransaction(matchHeaderFragment, "MATCH_HEADER_FRAGMENT");
            // Registers the match document listener. Its registration is removed in onDestroy, in
            // breakMatch and once the match is over.
            startTrackingEndMatch();

            // The timer is static and is created only while none exists, so it starts once per
            // match and is not restarted by the next game's activity. onNext, or the match ending
            // first, clears it again, so the next match starts a new one.
            if(matchDurationObservable==null) {
                // Read as seconds, because the interval below uses TimeUnit.SECONDS.
                long matchDuration = Match.getInstance().getDuration()  ;
                Log.d("backgroundGameTime", "matchDuration " +  matchDuration);

                // Observable.interval emits its first tick only after one full period, so that
                // first tick marks the end of the match. Ticks run on the io scheduler but are
                // delivered on the main thread, so onNext can touch activity and Match state.
                matchDurationObservable = Observable.interval( matchDuration, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                matchDurationObservable.subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        matchDurationDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Only the first tick matters. Clearing the field and disposing stops any
                        // later ticks.
                        matchDurationObservable = null;

                        Log.d("backgroundGameTime", "Match End   ");
                        if (matchDurationDisposable != null) matchDurationDisposable.dispose();
                        // In background the match is marked finished here; in foreground nothing
                        // more happens in this callback.
                        if (isActivityInBackground) {
                            Match.getInstance().updateMatchStatus("finished");
                            sendEndMatchNotification();
                        }
                    }
                    @Override
                    public void onError(Throwable e) { }
                    @Override
                    public void onComplete() { }
                });

            }

        }
        else if(gameMode == GameMode.SINGLE_GAME) {
            // The SINGLE_GAME extra must be present in this mode, since its result and duration
            // feed the practice header right away.
            singleGame = (SingleGame) getIntent().getSerializableExtra("SINGLE_GAME");
            matchHeaderFragment = PracticeHeaderFragment.newInstance(getGameTag(), String.valueOf(singleGame.getResult()),singleGame.getDuration());
            fragmentMatchHeaderTransaction(matchHeaderFragment, "PRACTICE_HEADER_FRAGMENT");
        }


        gameEndDisposable = RxBus.INSTANCE.listen(GameEnd.class)
                .subscribe(gameEnd -> {
                    if (gameMode != GameMode.SINGLE_GAME) {
                        // Only the end event for the match's current game counts; an event whose
                        // tag differs is ignored and the subscription stays active.
                        if (gameEnd.isEnd() && gameEnd.getGameTag().equals(Match.getInstance().getCurrentGame().getTag())) {
                            if (gameEndDisposable != null) gameEndDisposable.dispose();
                            // With a three-game match, current orders 1 and 2 lead to the next
                            // game and order 3 marks the match finished. In ONE_ON_ONE mode
                            // neither branch runs, so a matching event only disposes the
                            // subscription.
                            if (gameMode == GameMode.MATCH && Match.getInstance().getGames() != null && Match.getInstance().getCurrentGameOrder() < Match.getInstance().getGames().size()) {
                                if (!isActivityInBackground) {
                                    // if activity is not in background
                                    Log.d("test_match", "listen GameEnd event , game is end, call app is foreground");
                                    lastVisibleEndGameOrderInMatch = gameEnd.getOrderInMatch();
                                    Match.getInstance().startNextGame(this);
                                } else {
                                    Log.d("test_match", "listen GameEnd event , game is end, call app is in background");
                                    // In background the next game is not started. The order and
                                    // the time are recorded so onRestart can work out which game
                                    // to resume.
                                    lastInvisibleEndGameOrderInMatch = gameEnd.getOrderInMatch();
                                    lastTimeEndGameInBackgroundInMatch = System.currentTimeMillis();
                                    Log.d("backgroundGameTime", "game end in back ..update  lastTimeEndGameInBackgroundInMatch to   " + lastTimeEndGameInBackgroundInMatch);

                                }
                            } else if (gameMode == GameMode.MATCH && Match.getInstance().getGames() != null && Match.getInstance().getCurrentGameOrder() == Match.getInstance().getGames().size()) {
                                Match.getInstance().updateMatchStatus("finished");
                            }
                        }
                    }else {
                        // The subscription stays active in this mode, so each GameEnd event shows
                        // the replay dialog.
                        PlayGameAgainDialog.Companion.newInstance().show(getSupportFragmentManager(), "PLAY_GAME_AGAIN");

                        // The server is written only when the new result beats the best result
                        // passed in with the SINGLE_GAME extra, which then holds it for a replay.
                        if(gameEnd.getResult() > singleGame.getResult()) {
                            this.updateBestResultForSingleGameOnServer(singleGame.getGameName(), gameEnd.getResult());
                            singleGame.setResult(gameEnd.getResult());
                        }

                    }
                });

        // Both observers are bound to this activity's lifecycle. A break-match event ends the
        // match through breakMatch, and the replay dialog's answer goes to
        // observePlaySingleGameAgainRequest.
        ViewModelProviders.of(this).get(BreakMatchViewModel.class).getItem().observe(this, this::observeBreakMatchType);
        ViewModelProviders.of(this).get(ConfirmationActionViewModel.class).getState().observe(this, this::observePlaySingleGameAgainRequest);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The game theme plays only while the screen is in front; onPause fades it out.
        SoundUtils.getInstance().crossFadeToTheme(R.raw.theme_game_thinking, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundUtils.getInstance().fadeOutTheme();

    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.d("MatchListenerReg", "onStop"+ this.getLocalClassName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs only when a game ended while the app was in background.
        if(lastInvisibleEndGameOrderInMatch != null){
            // If that game was the last one, no game is restarted here.
            if(lastInvisibleEndGameOrderInMatch == Match.getInstance().getNumberOfGames()){
                Log.d("backgroundGameTime", "onRestart   END MATCH SHOW NOTIFICATION");


            }else {

                Log.d("backgroundGameTime", "onRestart   lastVisibleEndGameOrderInMatch" + lastVisibleEndGameOrderInMatch);
                Log.d("backgroundGameTime", "onRestart   Match.getInstance().getCurrentGameOrder()" + Match.getInstance().getCurrentGameOrder());

                // resume the game that should be running now, based on the time elapsed since the match started
                long backgroundTime = System.currentTimeMillis() - Match.getInstance().getStartTime();
                // The current game's duration is used for every game that has elapsed. For
                // example, 95,000 ms since the match start with a 30 s game gives 95000 % 30000 =
                // 5000 ms into the game, and order 95000 / 30000 + 1 = 4.
                long backgroundCurrentGameTime = backgroundTime % (Match.getInstance().getCurrentGame().getDuration()*1000);
                int gameOrder = (int) (backgroundTime / (Match.getInstance().getCurrentGame().getDuration()*1000))+1;
                Log.d("backgroundGameTime", "onRestart   backgroundCurrentGameTime  " + backgroundCurrentGameTime);
                Match.getInstance().startCurrentGame(gameOrder,this, backgroundCurrentGameTime);

            }
            // Clearing both values means a later restart without a new background game end resumes
            // nothing.
            lastVisibleEndGameOrderInMatch = null;
            lastInvisibleEndGameOrderInMatch = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MatchListenerReg", "onDestroy"+ this.getLocalClassName());
        Log.d("test_match", "onDestroy "+ this.getLocalClassName());

        if (gameEndDisposable != null) gameEndDisposable.dispose();
        // The Firestore listeners go with this activity; the next game's activity adds its own. One
        // left behind would open the results screen a second time.
        if (endMatchListenerRegistration != null){
            Log.d("MatchListenerReg", "endMatchListenerRegistration.remove()");
            Log.d("test_match", "onDestroy endMatchListenerRegistration.remove() "+ this.getLocalClassName());
            endMatchListenerRegistration.remove();
        }
        if (opponentInternetConnectionListenerRegistration != null) opponentInternetConnectionListenerRegistration.remove();

    }


    @Override
    public void onBackPressed() {
        // Confirming the match dialog calls onMatchExitConfirm, and confirming the single-game
        // dialog calls onSingleGameExitConfirm. ONE_ON_ONE and a null mode use the default back
        // behaviour.
        if (gameMode == GameMode.MATCH) {
            ExitMatchDialog.newInstance().show(getFragmentManager(), "EXIT_MATCH_DIALOG");
        }else if(gameMode == GameMode.SINGLE_GAME){
            ExitSingleGameDialog.newInstance().show(getFragmentManager(), "EXIT_GAME_DIALOG");
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Watches matches/<current match id>. Each snapshot is checked for two things: both players
     * finished, and the opponent quit.
     */
    private void startTrackingEndMatch(){
         Log.d("MatchListenerReg","startTrackingEndMatch");

        endMatchListenerRegistration = FirebaseFirestore.getInstance().collection("matches")
                .document(Match.getInstance().getId())
                .addSnapshotListener((documentSnapshot, e) -> {
                    // Error callbacks and snapshots of a missing document are ignored.
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        Match match = documentSnapshot.toObject(Match.class);

                        Log.d("MatchListenerReg","status  " + match.getHomePlayer().getMatchStatus()  + " " + match.getAwayPlayer().getMatchStatus());
                        Log.d("test_match","status  " + match.getHomePlayer().getMatchStatus()  + " " + match.getAwayPlayer().getMatchStatus());
                        // Both player statuses must be non-null and "finished". Then the shared
                        // status is set to finished, input is re-enabled, the listener is detached
                        // so it cannot fire again, and the results screen opens.
                        if( match.getAwayPlayer().getMatchStatus() != null && match.getHomePlayer().getMatchStatus() != null &&
                                match.getAwayPlayer().getMatchStatus().equals("finished") && match.getHomePlayer().getMatchStatus().equals("finished")){
                            FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId()).update("status", "finished");
                            enableUserScreenInteraction();
                            Log.d("background_bm","endMatchListenerRegistration have to start EndMatchResultActivity" );
                            endMatchListenerRegistration.remove();
                            Log.d("background_bm","endMatchListenerRegistration have to start EndMatchResultActivity" );

                            Log.d("test_match","both players have status  FBValue.MatchStatus.FINISHED so call  EndMatchResultActivity" );
                            startEndMatchResultsActivity(gameMode);
                        }

                        // When only this player has finished, the screen stops taking input until
                        // the opponent finishes too.
                        if(isCurrentPlayerFinishMatch(match)) disableUserScreenInteraction();
                        String status = documentSnapshot.getString("status");
                        String currentPlayer = Match.getInstance().getCurrentUserSide();
                        Log.d("quitmatch", "startTrackingEndMatch + currentUserSide " + currentPlayer );

                        if(status != null && currentPlayer != null) {
                            // Each side reacts only to the opponent's quit status. A user's own
                            // quit never arrives here, because breakMatch removes this listener
                            // before writing the status.
                            if (currentPlayer.equals("away") && status.equals("quite_home")) {
                                endMatchListenerRegistration.remove();
                                Match.getInstance().setStatus("quite_home");
                                Log.d("quitmatch", "startTrackingEndMatch + QUITE_HOME " + currentPlayer);
                                Toast.makeText(this, R.string.opponent_quit_match, Toast.LENGTH_LONG).show();
                                startEndMatchResultsActivity(gameMode);
                            }else if(currentPlayer.equals("home") && status.equals("quite_away")){
                                endMatchListenerRegistration.remove();
                                Match.getInstance().setStatus("quite_away");
                                Log.d("quitmatch", "startTrackingEndMatch + QUITE_AWAY " + currentPlayer);
                                Toast.makeText(this, R.string.opponent_quit_match, Toast.LENGTH_LONG).show();
                                startEndMatchResultsActivity(gameMode);
                            }
                        }

                    }
                });
    }

    private void startEndMatchResultsActivity(GameMode gameMode){
        // Cleared so that a later onRestart finds no pending game order from this match.
        lastVisibleEndGameOrderInMatch = null;

        // Disposing the match timer stops it from firing after the match is already over, and
        // clearing it lets the next match start its own. finish() removes the game screen from
        // the back stack.
        if(matchDurationDisposable!=null) matchDurationDisposable.dispose();
        matchDurationObservable = null;
        Intent intent = new Intent(this, EndMatchResultActivity.class);
        // The mode is passed on so the results screen can tell a match apart from a one-on-one
        // game.
        intent.putExtra("GAME_MODE", gameMode);
        startActivity(intent);
        finish();

    }

    /**
     * The side comes from the local Match, and the statuses come from the snapshot passed in. Any
     * side other than "home" is treated as away, and a null status counts as not finished.
     */
    private boolean isCurrentPlayerFinishMatch(Match match){
        if(Match.getInstance().getCurrentUserSide().equals("home")){
            if(match.getHomePlayer().getMatchStatus() != null && match.getHomePlayer().getMatchStatus().equals("finished")){
                return true;
            }
        }
        else {
            if(match.getAwayPlayer().getMatchStatus() != null && match.getAwayPlayer().getMatchStatus().equals("finished")){
                return true;
            }
        }
        return false;


    }

    @Override
    public void onMatchExitConfirm() {
        // The user's own quit is recorded under the side this user plays.
        this.breakMatch(Match.getInstance().getCurrentUserSide(), BreakMatchType.USER_QUITE);
    }

    @Override
    public void onSingleGameExitConfirm() {
        // The single game ends without saving anything; a best result is saved only in the GameEnd
        // handler.
        finish();
    }
    private void observeBreakMatchType(BreakMatchType breakMatchType){
        Log.d("internetconaca", "observeBreakMatchType " + breakMatchType.toString() );
        this.breakMatch(Match.getInstance().getCurrentUserSide(), breakMatchType);
    }

    /**
     * Action types other than YesAction and NoAction are ignored.
     */
    private void observePlaySingleGameAgainRequest(BaseDialogAction dialogAction){
        if(dialogAction instanceof YesAction){
            // Relaunching with the same intent replays the game with the same extras; its
            // SINGLE_GAME holds the best result so far.
            startActivity(getIntent());
            finish();
        }else if (dialogAction instanceof NoAction){
            finish();
        }
    }


    /**
     * The timer and both listeners are stopped first, so the status written below cannot trigger
     * this activity's own snapshot handling. A side's own lost connection is recorded only on the
     * local Match. The opponent's lost connection and a user quit are also written to the shared
     * document. In every case the match then goes to the results screen.
     */
    private void breakMatch(String playerSide, BreakMatchType breakMatchType){
        Log.d("test_match", "breakMatch breakMatchType " + breakMatchType);
        if(matchDurationDisposable!=null) matchDurationDisposable.dispose();
        if (opponentInternetConnectionListenerRegistration != null)opponentInternetConnectionListenerRegistration.remove();
        if (endMatchListenerRegistration != null) endMatchListenerRegistration.remove();

        if (Match.getInstance() != null) {
            if (playerSide.equals("home")) {
                switch(breakMatchType){
                    case USER_QUITE:
                        FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId()).update("status", "quite_home");
                        Match.getInstance().setStatus("quite_home");
                        break;
                    case HOME_LOST_INTERNET_CONNECTION:
                        Match.getInstance().setStatus("end_home_lost_internet");
                        break;
                    case AWAY_LOST_INTERNET_CONNECTION:
                        FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId()).update("status", "end_away_lost_internet");
                        Match.getInstance().setStatus("end_away_lost_internet");
                        break;
                    default:
                        break;
                }
            } else {
                switch(breakMatchType){
                    case USER_QUITE:
                        FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId()).update("status", "quite_away");
                        Match.getInstance().setStatus("quite_away");
                        break;
                    case HOME_LOST_INTERNET_CONNECTION:
                        FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId()).update("status", "end_home_lost_internet");
                        Match.getInstance().setStatus("end_home_lost_internet");
                        break;
                    case AWAY_LOST_INTERNET_CONNECTION:
                        Match.getInstance().setStatus("end_away_lost_internet");
                        break;
                    default:
                        break;
                }
            }
            Log.d("quitmatch", "onMatchExitConfirm + userSide " + playerSide );

            startEndMatchResultsActivity(gameMode);
        }

    }
    @Override
    public void onNewPointsWonAnimStart() {
        // The container fades out and is set invisible when the fade ends. It stays hidden until
        // onNewPointsWonAnimFinished shows it and starts the next round.
        final Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.game_container_fade_out);
        gameContainerRL.startAnimation(fadeOutAnimation);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gameContainerRL.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    @Override
    public void onNewPointsWonAnimFinished() {
        // The container is shown again before the next round starts, which undoes the invisibility
        // set by the fade-out listener.
        gameContainerRL.setVisibility(View.VISIBLE);
        this.startNextRound();
    }

    @Override
    public void onNewPointsLostAnimStart() {
        // Same fade-out as for won points: the container stays invisible until
        // onNewPointsLostAnimFinished.
        final Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.game_container_fade_out);
        gameContainerRL.startAnimation(fadeOutAnimation);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gameContainerRL.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    @Override
    public void onNewPointsLostAnimFinished() {
        gameContainerRL.setVisibility(View.VISIBLE);
        this.startNextRound();
    }


    /**
     * Plays the correct-answer sound, then lets the header show the gained points, animated or
     * not.
     */
    public void onNewPointsWon(Integer points, boolean isAnimated){
        SoundUtils.getInstance().playSound(R.raw.correct_one, BaseGameActivity.this);
        matchHeaderFragment.showNewPointsWon(points, isAnimated);

    }

    /**
     * Plays the wrong-answer sound, then lets the header show the lost points.
     */
    public void onNewPointsLost(Integer points, boolean isAnimated){
        SoundUtils.getInstance().playSound(R.raw.wrong_two, BaseGameActivity.this);
        matchHeaderFragment.showNewPointsLost(points, isAnimated);

    }

    public void sendGameEndEvent(){
        Log.d("endgame", "BasicActivity sendGameEndEvent");
        // The end of the game is handled by the header fragment, not by this activity.
        matchHeaderFragment.sendGameEndEvent();

    }
    /**
     * Looks up the user's single_games entry by game name. If one exists, the first match is
     * overwritten with the new name and result; otherwise a new document with those two fields is
     * added.
     */
    private void updateBestResultForSingleGameOnServer(GameName gameName, int score ){


        Map<String, Object> data = new HashMap<>();
        data.put("gameName",  gameName.name());
        data.put("result",  score);
        CollectionReference singleGamesRef =  FirebaseFirestore.getInstance().collection("users").document(currentUser.getId()).collection("single_games");
        singleGamesRef.whereEqualTo("gameName", gameName.name())
                .get()
                .addOnSuccessListener(documentSnapshots -> {
                    if(!documentSnapshots.isEmpty()) {
                        // this single game already exist in firestore so update it
                        documentSnapshots.getDocuments().get(0).getReference().update(data);
                    }else {
                        // for this game the user didn't played yet
                        singleGamesRef.add(data);
                    }

                });

    }
    private void sendEndMatchNotification(){
    }

    /**
     * Must run before currentUser is read; onCreate calls it right after the views are bound.
     */
    private void resolveBaseGameDaggerDependencyInjection(){
        getBrainApplication().userComponent().inject(this);
    }


}
