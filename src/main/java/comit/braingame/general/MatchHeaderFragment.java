/*
 * Shows the header of a two-player match game: player names and photos, game order, match and game
 * scores, and connection warnings, all read from the Match singleton. On creation it fills the
 * header, starts the base timer and registers Firestore snapshot listeners on the match document
 * and on the current game's document; these push server scores into the views and the local
 * results. In onViewCreated a 15-second interval pings the server with this player's timestamp and
 * counts local offline time. A third listener compares both players' timestamps to end the match
 * when the opponent goes silent. This player's score changes go out through
 * changeGameAndMatchScore, and onDestroy disposes the interval and removes all three listeners.
 */
package comit.braingame.general;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comit.braingame.R;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.Util.Util;
import comit.braingame.breakmatch.BreakMatchViewModel;
import comit.braingame.constance.BreakMatchType;
import comit.braingame.liveData.InternetConnectionInformation;
import comit.braingame.model.Result;
import comit.braingame.model.User;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Expects the Match singleton to hold an id, a reference, both players, the games and a current
 * game before the view is created; most methods read these without null checks.
 */
public class MatchHeaderFragment extends BaseGameHeaderFragment {
    /**
     * Offline seconds at which the ping loop breaks the match; also the gap between the two
     * players' server timestamps that marks the opponent as lost.
     */
    private static final int MAX_OFFLINE_DURATION_TIME = 30;//30 sekund
    /**
     * Seconds between pings; each offline tick adds this to localOfflineDuration, so with a limit
     * of 30 the limit is reached on the second offline tick in a row.
     */
    private static final int MATCH_PING_INTERVAL_PERIOD = 15;

    @BindView(R.id.homeNameTV) TextView homeNameTV;
    @BindView(R.id.awayNameTV) TextView awayNameTV;
    @BindView(R.id.matchTypeTV) TextView matchTypeTV;
    @BindView(R.id.homeProfileImageIV) ImageView homeProfileImageIV;
    @BindView(R.id.awayProfileImageIV) ImageView awayProfileImageIV;
    @BindView(R.id.lineView) View lineView;
    @BindView(R.id.lineWithCircleIV) ImageView lineWithCircleIV;
    @BindView(R.id.timerProgressBar) ProgressBar timerProgressBar;
    @BindView(R.id.timerTV) TextView timerTV;
    @BindView(R.id.gameOrderTV) TextView gameOrderTV;
    @BindView(R.id.homeMatchPointTV) TextView homeMatchPointTV;
    @BindView(R.id.awayMatchPointTV) TextView awayMatchPointTV;
    @BindView(R.id.homeGamePointTV) TextView homeGamePointTV;
    @BindView(R.id.awayGamePointTV) TextView awayGamePointTV;
    @BindView(R.id.homeInternetConnectionMessageTextView) TextView homeInternetConnectionMessageTextView;
    @BindView(R.id.awayInternetConnectionMessageTextView) TextView awayInternetConnectionMessageTextView;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean isInitMatchAndGameResultsListeners = false;
    private long timer=0;

    /**
     * Seconds without connection as counted by the ping loop; it only takes the values 0, 15 or
     * 30, and a connected tick while playing resets it to 0.
     */
    private int localOfflineDuration=0;
    private Animation matchPointPulsAnim;
    /**
     * Latest match object read from the server snapshot; it holds the status and both ping
     * timestamps.
     */
    private Match currentMatchOnServerSide=null;

    /**
     * Kept so the ping loop can stop itself from inside onNext once the match breaks.
     */
    private Disposable internetConnectionDisposable=null;

    private ListenerRegistration matchResultsListenerRegistration=null;
    private ListenerRegistration gamesResultsListenerRegistration=null;
    private ListenerRegistration matchTimeTrackerListenerRegistration=null;

    /**
     * Passes backgroundGameTime through the fragment arguments; onCreateView reads it back under
     * the same key, with 0 as the default.
     */
    public static MatchHeaderFragment newInstance(long backgroundGameTime) {
        MatchHeaderFragment fragment = new MatchHeaderFragment();

        Bundle args = new Bundle();
        args.putLong("BACKGROUND_GAME_TIME_ARG", backgroundGameTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_match_header, container, false);
    }

    /**
     * Reads the duration of the Match singleton's current game.
     */
    @Override
    public int getCurrentGameDuration() {
        return Match.getInstance().getCurrentGame().getDuration();
    }

    @Override
    public String getCurrentGameTag()
    {
        return Match.getInstance().getCurrentGame().getTag();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Fills the score texts before the listeners start, because the match listener parses
        // those texts as integers to detect server changes.
        populateMatchHeader();

        long backgroundGameTime = getArguments().getLong("BACKGROUND_GAME_TIME_ARG",0);
        Log.d("backgroundGameTime", "getArguments in MatchHeader  backgroundGameTime "+backgroundGameTime);

        // The start time is set only while it is still null, so a later call leaves the first
        // value in place.
        if(Match.getInstance().getStartTime()==null)
        {
            Match.getInstance().setStartTime(System.currentTimeMillis());
        }

        // Starts the base timer with the time passed in the arguments.
        startTimer(backgroundGameTime);//w super - BaseGameHeaderFragment
        initMatchAndGameResultsListeners();

        matchTypeTV.setText(Match.getInstance().getMatchType().getName());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            // First emission comes after 15 seconds, then every 15 seconds; results are observed
            // on the main thread because the handler touches views and the activity's view model.
            Observable.interval(MATCH_PING_INTERVAL_PERIOD, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The handle is stored before the first tick so every branch below can
                            // remove it; CompositeDisposable.remove also disposes it, which ends
                            // the loop.
                            internetConnectionDisposable = d;
                            compositeDisposable.add(internetConnectionDisposable);
                        }

                        @Override
                        public void onNext(Long aLong) {

                            String currentUserSide = Match.getInstance().getCurrentUserSide();

                            // No ping is sent before a side is known or after the match is
                            // finished.
                            if (currentUserSide != null && !Match.getInstance().getStatus().equals("finished")) {

                                if (Util.isConnectedToInternet(getActivity())) {

                                    // Only while playing does a connected tick reset the offline
                                    // count and write this side's server timestamp, which the
                                    // snapshot listener below compares with the opponent's.
                                    if (Match.getInstance().getStatus().equals("playing")) {
                                        localOfflineDuration = 0;

                                        // Dotted path into the matchTimeTracker map, e.g.
                                        // matchTimeTracker.awayPlayerLastMatchTime for the away
                                        // player; the server fills in the time, so device clocks
                                        // play no part.
                                        String currentPlayerLastMatchTimeFieldPath = "matchTimeTracker" + "." + (currentUserSide.equals("away") ? "awayPlayerLastMatchTime" : "homePlayerLastMatchTime");
                                        FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId())
                                                .update(currentPlayerLastMatchTimeFieldPath, FieldValue.serverTimestamp());
                                    }
                                    else
                                    {
                                        // Connected, but the status is neither playing nor
                                        // finished (for example after the other device wrote an
                                        // end_ status): the loop stops and this side's
                                        // lost-connection break type is posted to the activity's
                                        // view model.
                                        if(internetConnectionDisposable!=null) {
                                            compositeDisposable.remove(internetConnectionDisposable);
                                        }
                                        if (currentUserSide.equals("away")) {
                                            ViewModelProviders.of(getActivity()).get(BreakMatchViewModel.class).setBreakMatchType(BreakMatchType.AWAY_LOST_INTERNET_CONNECTION);
                                        } else {
                                            ViewModelProviders.of(getActivity()).get(BreakMatchViewModel.class).setBreakMatchType(BreakMatchType.HOME_LOST_INTERNET_CONNECTION);
                                        }
                                    }

                                } else {
                                    // Trace: the first offline tick gives 15, shown as a
                                    // connection problem; a second offline tick in a row gives 30,
                                    // which reaches the limit and breaks the match. A connected
                                    // tick in between resets the count to 0.
                                    localOfflineDuration += MATCH_PING_INTERVAL_PERIOD;
                                    if (localOfflineDuration >= MAX_OFFLINE_DURATION_TIME) {
                                        if(internetConnectionDisposable!=null) {
                                            compositeDisposable.remove(internetConnectionDisposable);
                                        }

                                        if (currentUserSide.equals("away")) {
                                            ViewModelProviders.of(getActivity()).get(BreakMatchViewModel.class).setBreakMatchType(BreakMatchType.AWAY_LOST_INTERNET_CONNECTION);
                                        } else {
                                            ViewModelProviders.of(getActivity()).get(BreakMatchViewModel.class).setBreakMatchType(BreakMatchType.HOME_LOST_INTERNET_CONNECTION);
                                        }
                                    }
                                }

                                // Runs for each tick that passed the check above, including the
                                // tick that breaks the match, so the last state shown at 30 is
                                // DISCONNECTED.
                                showInternetConnectionStatus(Match.getInstance().getCurrentUserSide(), localOfflineDuration);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


            // Same document the ping loop writes to, so each ping also fires this listener.
            DocumentReference matchReference = FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId());

        // This listener mirrors the server status into the local match. It also compares the two
        // players' last ping times. If the other side's is 30 seconds or more older than this
        // side's while playing, this device treats the other side as lost. For example, home at
        // 100 s and away at 130 s means an away user ends the match as "end_home_lost_internet",
        // and a home user leaves it to its own missed pings.
        matchTimeTrackerListenerRegistration = matchReference
                    .addSnapshotListener((documentSnapshot, e) -> {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            // Each snapshot replaces the server copy and copies its status into
                            // the singleton, which is the status the ping loop reads.
                            currentMatchOnServerSide = documentSnapshot.toObject(Match.class);

                            Match.getInstance().setStatus(currentMatchOnServerSide.getStatus());

                                MatchTimeTracker matchTimeTracker = currentMatchOnServerSide.getMatchTimeTracker();
                            // Both timestamps must exist, so no comparison is made until each
                            // player has pinged once.
                            if (matchTimeTracker != null && matchTimeTracker.getHomePlayerLastMatchTime() != null && matchTimeTracker.getAwayPlayerLastMatchTime() != null) {
                                long awayAheadOfHome = matchTimeTracker.getAwayPlayerLastMatchTime().getSeconds() - matchTimeTracker.getHomePlayerLastMatchTime().getSeconds();
                                if (("away".equals(Match.getInstance().getCurrentUserSide()) ? awayAheadOfHome : -awayAheadOfHome) >= MAX_OFFLINE_DURATION_TIME) {
                                    // Acts only while playing; the status written below is no
                                    // longer playing, so later snapshots with the same gap don't
                                    // end the match again.
                                    if (currentMatchOnServerSide.getStatus().equals("playing")) {
                                        if(internetConnectionDisposable!=null) {
                                            compositeDisposable.remove(internetConnectionDisposable);
                                        }
                                        // This device names the opponent as the lost side and
                                        // posts the opponent's break type.
                                        String finishStatus = Match.getInstance().getCurrentUserSide().equals("away") ? "end_home_lost_internet" : "end_away_lost_internet";

                                        if (Match.getInstance().getCurrentUserSide().equals("away")) {
                                            ViewModelProviders.of(getActivity()).get(BreakMatchViewModel.class).setBreakMatchType(BreakMatchType.HOME_LOST_INTERNET_CONNECTION);
                                        } else {
                                            ViewModelProviders.of(getActivity()).get(BreakMatchViewModel.class).setBreakMatchType(BreakMatchType.AWAY_LOST_INTERNET_CONNECTION);
                                        }

                                        FirebaseFirestore.getInstance().collection("matches").document(Match.getInstance().getId())
                                                .update("status", finishStatus);
                                    }
                                }
                            }
                        }
                    });
        }


    @Override
    public void onDestroy() {

        Log.d("test_match", "onDestroy");

        // Stops the ping loop if it is still running; compositeDisposable.dispose then clears
        // anything else it holds.
        if(internetConnectionDisposable!=null) {
            compositeDisposable.remove(internetConnectionDisposable);
            internetConnectionDisposable.dispose();
        }
        compositeDisposable.dispose();

        // Each Firestore listener is removed so no callback touches the views or the activity
        // after the fragment is gone.
        if(matchResultsListenerRegistration!=null)
        {
            matchResultsListenerRegistration.remove();
            Log.d("test_match", "onDestroy call matchResultsListenerRegistration.remove");
        }

        if(gamesResultsListenerRegistration!=null)
        {
            gamesResultsListenerRegistration.remove();
            Log.d("test_match", "onDestroy call gamesResultsListenerRegistration.remove");
        }

        if(matchTimeTrackerListenerRegistration!=null)
        {
            matchTimeTrackerListenerRegistration.remove();
            Log.d("test_match", "onDestroy call matchTimeTrackerListenerRegistration.remove");
        }

        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        Log.d("test_match", "onDetach");
    }

    /**
     * Maps offline seconds to a state: 0 gives CONNECTED and hides both messages, 15 gives
     * CONNECTED_PROBLEM, and 30 or more gives DISCONNECTED. The message goes on the away view when
     * the side passed in is away, otherwise on the home view. The side must not be null, because
     * equals is called on it.
     */
    private void showInternetConnectionStatus(String currentUserSide, long localOfflineDuration){

        InternetConnectionInformation.UserSide userSide = InternetConnectionInformation.UserSide.HOME;
        InternetConnectionInformation.InternetConnectionStatus internetConnectionStatus = InternetConnectionInformation.InternetConnectionStatus.CONNECTED;

        if(currentUserSide.equals("away"))
        {
            userSide = InternetConnectionInformation.UserSide.AWAY;
        }

        if(localOfflineDuration>=MATCH_PING_INTERVAL_PERIOD && localOfflineDuration < MAX_OFFLINE_DURATION_TIME)
        {
            internetConnectionStatus = InternetConnectionInformation.InternetConnectionStatus.CONNECTED_PROBLEM;
        }
        else if(localOfflineDuration>=MAX_OFFLINE_DURATION_TIME)
        {
            internetConnectionStatus = InternetConnectionInformation.InternetConnectionStatus.DISCONNECTED;
        }

        InternetConnectionInformation internetConnectionInformation = new InternetConnectionInformation(userSide,internetConnectionStatus);

        switch (internetConnectionInformation.getInternetConnectionStatus())
        {
            case CONNECTED:
                homeInternetConnectionMessageTextView.setVisibility(View.GONE);
                awayInternetConnectionMessageTextView.setVisibility(View.GONE);
                break;
            case CONNECTED_PROBLEM:
            {
                if(internetConnectionInformation.getUserSide()== InternetConnectionInformation.UserSide.AWAY){
                    awayInternetConnectionMessageTextView.setText(R.string.opponent_internet_connection_problem_message);
                    awayInternetConnectionMessageTextView.setVisibility(View.VISIBLE);
                }
                else {
                    homeInternetConnectionMessageTextView.setText(R.string.opponent_internet_connection_problem_message);
                    homeInternetConnectionMessageTextView.setVisibility(View.VISIBLE);
                }

            }break;
            case DISCONNECTED:
                if(internetConnectionInformation.getUserSide()== InternetConnectionInformation.UserSide.AWAY){
                    awayInternetConnectionMessageTextView.setText(R.string.opponent_no_internet_connection);
                    awayInternetConnectionMessageTextView.setVisibility(View.VISIBLE);
                }
                else {
                    homeInternetConnectionMessageTextView.setText(R.string.opponent_no_internet_connection);
                    homeInternetConnectionMessageTextView.setVisibility(View.VISIBLE);
                }
                //TODO dodać timer do wykrywnania zerwania połączenia
                break;
            default:break;
        }
    }


    private void populateMatchHeader()
    {
        String currentGameTag = Match.getInstance().getCurrentGame().getTag();

        // Picks the colours of the divider line and its circle image by game tag; a tag not listed
        // here leaves the layout's own colours.
        if(currentGameTag.equals("dotsFlowGame"))
        {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.azure_blue_background_start_color));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.azuro_with_rounded_detail));
        }
        else if(currentGameTag.equals("matchResultsGame"))
        {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.gold_background_start_color));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.gold_with_rounded_detail));
        }
        else if(currentGameTag.equals("overlayBoardGame") || currentGameTag.equals("danceNumbersGame"))
        {
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.white_with_rounded_detail));
        }
        else if(currentGameTag.equals("findNumberGame")){
            lineView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.purple_background_start_color));
            lineWithCircleIV.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.violet_with_rounded_detail));
        }


        User homePlayer = Match.getInstance().getHomePlayer();
        User awayPlayer = Match.getInstance().getAwayPlayer();

        homeNameTV.setText(homePlayer.getName());
        // For non-guests the photo URL arrives asynchronously. Picasso loads it without its own
        // fade, and a 400 ms alpha fade runs only when the load succeeds; a failed load leaves the
        // view unchanged.
        if(!homePlayer.isGuest()) {
            homePlayer.getFacebookData().loadProfilePhotoUrl("normal",(photoUrl -> {
                Picasso.get().load(photoUrl).noFade().into(homeProfileImageIV, new Callback() {
                    @Override
                    public void onSuccess() {
                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f ) ;

                        fadeIn.setDuration(400);

                        homeProfileImageIV.startAnimation(fadeIn);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }));
        }
        else
        {
            // Guests get the bundled purple avatar instead of a remote photo.
            Picasso.get().load(R.drawable.profile_purple_avatar).into(homeProfileImageIV);
        }

        awayNameTV.setText(awayPlayer.getName());
        if(!awayPlayer.isGuest()) {
            awayPlayer.getFacebookData().loadProfilePhotoUrl("normal", (photoUrl -> {
                Picasso.get().load(photoUrl).noFade().into(awayProfileImageIV, new Callback() {
                    @Override
                    public void onSuccess() {
                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f , 1.0f ) ;

                        fadeIn.setDuration(400);

                        awayProfileImageIV.startAnimation(fadeIn);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }));
        }
        else
        {
            Picasso.get().load(R.drawable.profile_purple_avatar).into(awayProfileImageIV);
        }

        // For example, current game order 2 with 5 games shows 2/5.
        String gameOrder = Match.getInstance().getCurrentGameOrder() + "/" + Match.getInstance().getGames().size();
        gameOrderTV.setText(gameOrder);

        // These texts must stay plain integers, because the match listener parses them to spot
        // server changes.
        homeMatchPointTV.setText(String.valueOf(Match.getInstance().getHomeResult().getCurrent()));
        awayMatchPointTV.setText(String.valueOf(Match.getInstance().getAwayResult().getCurrent()));

    }

    /**
     * Applies value to this player's side only, changing both the match total and the current
     * game's result, then writes the new values to the match document and to games/<current game
     * tag>. The opponent's side is never written here; it arrives through the snapshot listeners.
     * Neither are the header views touched here; they change when the listeners see the written
     * values.
     */
    @Override
    public void changeGameAndMatchScore(int value)
    {
        DocumentReference matchReference = Match.getInstance().getReference();
        DocumentReference gameReference = Match.getInstance().getReference().collection("games").document(Match.getInstance().getCurrentGame().getTag());

            if (Match.getInstance().getCurrentUserSide().equals("away")) {
                Match.getInstance().getAwayResult().changeResultFor(value);
                Match.getInstance().getCurrentGame().getAwayResult().changeResultFor(value);

                // The match total is stored in the nested field current of homeResult or
                // awayResult.
                matchReference.update("awayResult".concat(".current"), Match.getInstance().getAwayResult().getCurrent());
                gameReference.update(FirebaseUtilities.getCurrentGameResultFieldPath("awayResult"), Match.getInstance().getCurrentGame().getAwayResult().getCurrent());
            } else {
                Match.getInstance().getHomeResult().changeResultFor(value);
                Match.getInstance().getCurrentGame().getHomeResult().changeResultFor(value);

                matchReference.update("homeResult".concat(".current"), Match.getInstance().getHomeResult().getCurrent());
                gameReference.update(FirebaseUtilities.getCurrentGameResultFieldPath("homeResult"), Match.getInstance().getCurrentGame().getHomeResult().getCurrent());
            }
    }

    private void initMatchAndGameResultsListeners()
    {
        // Loaded before the listeners are registered, since the match listener starts this
        // animation on each score change.
        matchPointPulsAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.match_points_puls);

        // Fires for any change to the match document, including every ping timestamp, so the
        // handler compares values before it updates anything.
        matchResultsListenerRegistration = Match
                .getInstance()
                .getReference()
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        updateLocalMatchPointsAfterChangeOnServer(documentSnapshot);
                    }
                });

        // Listens only to the game whose tag is current at registration; that document stays fixed
        // for this fragment's lifetime.
        gamesResultsListenerRegistration = Match.getInstance()
                .getReference()
                .collection("games")
                .document(Match.getInstance().getCurrentGame().getTag())
                .addSnapshotListener((documentSnapshot, e) -> {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        updateCurrentGamePointsAfterChangeOnServer(documentSnapshot);
                    }
                });
    }

    /**
     * For each side present on the server, the shown match points are parsed and compared with the
     * server value; only a difference updates the text, pulses it and stores the value in the
     * local result. Example: home shows 3 and the server holds 4, so the text becomes 4 and
     * pulses; a later ping-only snapshot still holds 4 and changes nothing.
     */
    private void updateLocalMatchPointsAfterChangeOnServer(DocumentSnapshot matchDocSnapshot)
    {
        if(matchDocSnapshot.get("homeResult")!=null) {
            Result resultFromServer = getResult(matchDocSnapshot, "homeResult");

            if (Integer.parseInt(homeMatchPointTV.getText().toString()) != resultFromServer.getCurrent()) {
                homeMatchPointTV.setText(String.valueOf(resultFromServer.getCurrent()));
                homeMatchPointTV.startAnimation(matchPointPulsAnim);
                Match.getInstance().getHomeResult().setResult(resultFromServer.getCurrent());
            }
        }
        if(matchDocSnapshot.get("awayResult")!=null) {
            Result result2fromServer = getResult(matchDocSnapshot, "awayResult");

            if (Integer.parseInt(awayMatchPointTV.getText().toString()) != result2fromServer.getCurrent()) {
                awayMatchPointTV.setText(String.valueOf(result2fromServer.getCurrent()));
                awayMatchPointTV.startAnimation(matchPointPulsAnim);
                Match.getInstance().getAwayResult().setResult(result2fromServer.getCurrent());
            }
        }
    }

    /**
     * Reads each side's current game points through the shared field-path helper and shows them as
     * they are, with no comparison or animation. The Gson round trip turns the stored number into
     * an Integer.
     */
    private void updateCurrentGamePointsAfterChangeOnServer(DocumentSnapshot currentGameDocSnapshot)
    {

        if(currentGameDocSnapshot.get(FirebaseUtilities.getCurrentGameResultFieldPath("homeResult"))!=null) {
            Gson gson = new Gson();
            Integer homeResult = gson.fromJson(gson.toJsonTree(currentGameDocSnapshot.get(FirebaseUtilities.getCurrentGameResultFieldPath("homeResult"))), Integer.class);
            homeGamePointTV.setText(String.valueOf(homeResult));
        }
        if(currentGameDocSnapshot.get(FirebaseUtilities.getCurrentGameResultFieldPath("awayResult"))!=null) {

            Gson gson = new Gson();
            Integer awayResult = gson.fromJson(gson.toJsonTree(currentGameDocSnapshot.get(FirebaseUtilities.getCurrentGameResultFieldPath("awayResult"))), Integer.class);

            awayGamePointTV.setText(String.valueOf(awayResult));
        }
    }

    /**
     * Converts the nested map stored under fieldMatchName into a Result by serialising it to a
     * JSON tree and reading that tree back with Gson.
     */
    private Result getResult(DocumentSnapshot matchDocSnapshot, String fieldMatchName)
    {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(matchDocSnapshot.get(fieldMatchName)),Result.class);
    }


}
