/*
 * Holds the state of a single live two-player match as a process-wide singleton: players, which
 * side the local user plays, the ordered game list, current game position and both results. The
 * expected order is init, setMatchId and createGames, then play, which writes server timestamps to
 * the Firestore "matches" document and launches the first game activity. startNextGame moves to
 * the next game, while startCurrentGame jumps to a given game and passes on elapsed background
 * time. end clears almost everything for the next match. Getters marked @Exclude are left out when
 * Firestore maps this object.
 */
package comit.braingame.general;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.IgnoreExtraProperties;

import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.Util.GameMode;
import comit.braingame.activity.DotsFlowGameActivity;
import comit.braingame.activity.MatchResultsGameActivity;
import comit.braingame.danceNumberGame.DanceNumberGameActivity;
import comit.braingame.findNumberGame.FindNumbersGameActivity;
import comit.braingame.model.Game;
import comit.braingame.model.Handshake;
import comit.braingame.model.MatchType;
import comit.braingame.model.Result;
import comit.braingame.model.User;
import comit.braingame.overlayBoardGame.OverlayBoardGameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unknown fields in a Firestore document are ignored instead of failing when it is mapped onto
 * this class.
 */
@IgnoreExtraProperties
public class Match {

    /**
     * One shared match per process; every caller sees and mutates the same state.
     */
    private static Match instance;
    private Context context;
    /**
     * Created in the private constructor, so it is non-null unless replaced through the setter.
     */
    private MatchTimeTracker matchTimeTracker;
    private String status,
            matchId,
            currentUserSide;

    private User homePlayer, awayPlayer;
    private Handshake handshake;

    private List<Game> games = new ArrayList<>();
    /**
     * Count of games already launched; it is 0 before play, and game N sits at list index N - 1.
     */
    private int currentGameOrder = 0;
    private Game currentGame = null;

    private Result homeResult, awayResult;
    private MatchType matchType;
    private Long startTime = null;

    /**
     * Private so that all access goes through getInstance.
     */
    private Match() {

        matchTimeTracker = new MatchTimeTracker();
    }

    /**
     * Lazily creates the instance on first call with no locking, so it is meant for calls from a
     * single thread such as the UI thread.
     */
    public static Match getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new Match();
        return instance;
    }

    /**
     * Resets status to "pending" and gives each side a fresh Result, but leaves games, matchId and
     * currentGameOrder as they were.
     */
    public void init(User homePlayer, User awayPlayer, String currentUserSide, MatchType matchType) {
        Log.d("challenge_request",
                "init match");
        this.homePlayer = homePlayer;
        this.awayPlayer = awayPlayer;
        this.currentUserSide = currentUserSide;
        this.status = "pending";
        this.matchType = matchType;
        homeResult = new Result();
        awayResult = new Result();
    }

    /**
     * Replaces the list with whatever GamesEngine currently holds; end later clears that engine
     * and this list.
     */
    public void createGames() {
        games = GamesEngine.getInstance().getGames();
    }

    /**
     * Linear search returning the first game whose tag matches, or null when none does.
     */
    public Game getGameByTag(String gameTag) {
        for (Game game : games) {
            if (game.getTag().equals(gameTag)) {
                return game;
            }
        }
        return null;

    }

    /**
     * Excluded from Firestore mapping; games are stored under getGamesReference instead.
     */
    @Exclude
    public List<Game> getGames() {
        return games;
    }

    public int getNumberOfGames() {
        return games.size() + 1;
    }

    public String getStatus() {
        return status;
    }

    @Exclude
    public String getCurrentUserSide() {
        return currentUserSide;
    }

    public void setCurrentUserSide(String currentUserSide) {
        this.currentUserSide = currentUserSide;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public User getHomePlayer() {
        return homePlayer;
    }

    public void setHomePlayer(User homePlayer) {
        this.homePlayer = homePlayer;
    }

    public User getAwayPlayer() {
        return awayPlayer;
    }

    public void setAwayPlayer(User awayPlayer) {
        this.awayPlayer = awayPlayer;
    }

    public Result getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(Result homeResult) {
        this.homeResult = homeResult;
    }

    public Result getAwayResult() {
        return awayResult;
    }

    public void setAwayResult(Result awayResult) {
        this.awayResult = awayResult;
    }

    public int getCurrentGameOrder() {
        return currentGameOrder;
    }

    public Handshake getHandshake() {
        return handshake;
    }

    public MatchTimeTracker getMatchTimeTracker() {
        return matchTimeTracker;
    }

    public void setMatchTimeTracker(MatchTimeTracker matchTimeTracker) {
        this.matchTimeTracker = matchTimeTracker;
    }

    /**
     * Needs matchId set, because initMatchTimeTracker writes to that document, and at least one
     * game, because startNextGame indexes the list.
     */
    public void play(Context context, String handshakeTag) {
        this.context = context;

        playerIsNotAvailableForMatch();
        initMatchTimeTracker();
        startNextGame(context);

    }


    /**
     * Falls back to the home player for any status not listed; for a "finished" match a tie also
     * goes to home.
     */
    public User getWinner() {

        User winner = homePlayer;

        if (status.equals("finished")) {
            // For example, final scores 40 home and 40 away yield the home player, because the
            // comparison is >=.
            winner = (homeResult.getFinal() >= awayResult.getFinal()) ? homePlayer : awayPlayer;
        } else if (status.equals("quite_home") || status.equals("end_home_lost_internet")) {
            winner = awayPlayer;
        } else if (status.equals("quite_away") || status.equals("end_away_lost_internet")) {
            winner = homePlayer;
        }
        return winner;
    }

    public User getLoser() {
        // Compares references, so it relies on getWinner returning exactly the homePlayer or
        // awayPlayer object.
        return (getWinner() == homePlayer) ? awayPlayer : homePlayer;

    }

    /**
     * Advances to the next game, launches its activity with match mode set, then finishes the
     * calling activity, which therefore must be an Activity.
     */
    public void startNextGame(Context context) {
        String tag;
        Intent gameIntent;


        // Pre-increments and then subtracts one, so from order 0 this reads index 0 and leaves the
        // order at 1; from order 2 it reads index 2 and leaves 3.
        tag = games.get(++currentGameOrder - 1).getTag();

        gameIntent = getGameIntent(tag);

        if (tag != null) {
            currentGame = findCurrentGame(tag);
        }

        gameIntent.putExtra("GAME_MODE", GameMode.MATCH);

        // The next activity is started before the current one finishes, so no gap appears between
        // screens.
        context.startActivity(gameIntent);
        Log.d("endgame",
                "Match startNextGame" + tag);
        ((Activity) context).finish();

        Log.d("test_match",
                "call startNextGame start game : " + tag);
    }

    /**
     * Resumes at a chosen game: gameNumber is 1-based, so 1 maps to index 0, and it also becomes
     * the new currentGameOrder.
     */
    public void startCurrentGame(int gameNumber,
                                 Context context,
                                 long timePassedSinceLastHeartbeat) {
        this.context = context;
        this.currentGameOrder = gameNumber;
        Intent gameIntent;
        String tag;


        tag = games.get(gameNumber - 1).getTag();
        gameIntent = getGameIntent(tag);
        if (tag != null) {
            currentGame = findCurrentGame(tag);
        }
        gameIntent.putExtra("GAME_MODE", GameMode.MATCH);
        // Hands the game the time that passed while the app was away, so the game can account for
        // it.
        gameIntent.putExtra("BACKGROUND_GAME_TIME_ARG", timePassedSinceLastHeartbeat);

        context.startActivity(gameIntent);

        ((Activity) context).finish();


        Log.d("test_match",
                "call startCurrentGame start game : " + tag);
    }

    /**
     * Writes the status into the local player's own nested field: home updates
     * homePlayer.matchStatus, anything else updates awayPlayer.matchStatus.
     */
    public void updateMatchStatus(String matchStatus) {

        // Throws if currentUserSide is null, as it is after end, so this is only valid during a
        // match.
        String fbNode = currentUserSide.equals("home") ? "homePlayer.matchStatus" :
                "awayPlayer.matchStatus";
        Log.d("background_bm", matchStatus);
        Log.d("test_match",
                "call startNextGame in Match class no new game .. call  (FBNode.MATCHES).document(Match.getInstance().getId()).update(playerPath," + matchStatus);
        FirebaseFirestore.getInstance().collection("matches")
                .document(getInstance().getId())
                .update(fbNode, matchStatus);
    }


    /**
     * Unlike getGameByTag this keeps scanning, so with duplicate tags it returns the last match.
     */
    private Game findCurrentGame(String currentTag) {
        Game currentGame = null;

        for (Game game : games) {
            if (game.getTag().equals(currentTag)) {
                currentGame = game;
            }
        }
        return currentGame;
    }


    /**
     * Maps a game tag to its activity class; the activity is built with the context stored by play
     * or startCurrentGame.
     */
    public Intent getGameIntent(String gameTag) {
        Intent gameIntent;
        if (gameTag.equals("overlayBoardGame")) {
            gameIntent = new Intent(context, OverlayBoardGameActivity.class);
        } else if (gameTag.equals("findNumberGame")) {
            gameIntent = new Intent(context, FindNumbersGameActivity.class);
        } else if (gameTag.equals("dotsFlowGame")) {
            gameIntent = new Intent(context, DotsFlowGameActivity.class);
        } else if (gameTag.equals("matchResultsGame")) {
            gameIntent = new Intent(context, MatchResultsGameActivity.class);
        } else if (gameTag.equals("danceNumbersGame")) {
            gameIntent = new Intent(context, DanceNumberGameActivity.class);
        } else {
            // Unknown tags fall back to the overlay board game, so an unexpected tag still opens
            // some game.
            gameIntent = new Intent(context, OverlayBoardGameActivity.class);
        }
        return gameIntent;
    }

    @Exclude
    public Game getCurrentGame() {
        return currentGame;
    }

    public void setStartTime(long matchStartTime) {
        this.startTime = matchStartTime;
    }

    @Exclude
    public Long getStartTime() {
        return startTime;
    }

    /**
     * Requires a current game, and multiplies its duration by the game count, which assumes every
     * game lasts as long as the current one.
     */
    @Exclude
    public long getDuration() {
        return currentGame.getDuration() * games.size();
    }


    /**
     * Builds dotted field paths so that one update sets three nested fields inside
     * matchTimeTracker without overwriting its other fields.
     */
    private void initMatchTimeTracker() {
        String matchTimeTrackerKey = "matchTimeTracker".concat(".")
                .concat("startMatchTime");

        String awayPlayerLastMatchTimeProperty = "matchTimeTracker".concat(".")
                .concat("awayPlayerLastMatchTime");


        String homePlayerLastMatchTimeProperty = "matchTimeTracker".concat(".")
                .concat("homePlayerLastMatchTime");

        Map<String, Object> matchMap = new HashMap<>();
        // Server timestamps give both clients the same clock reference, rather than each device's
        // local time.
        matchMap.put(matchTimeTrackerKey, FieldValue.serverTimestamp());

        matchMap.put(awayPlayerLastMatchTimeProperty, FieldValue.serverTimestamp());

        matchMap.put(homePlayerLastMatchTimeProperty, FieldValue.serverTimestamp());


        FirebaseFirestore.getInstance().collection("matches").
                document(getInstance().getId())
                .update(matchMap);
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    public String getId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Excluded from mapping; builds a fresh reference each call and needs matchId to be set.
     */
    @Exclude
    public DocumentReference getReference() {
        return FirebaseFirestore.getInstance().collection("matches").document(matchId);
    }

    @Exclude
    public CollectionReference getGamesReference() {
        return FirebaseFirestore.getInstance().collection("matches").document(matchId)
                .collection("games");
    }

    @Exclude
    public void setGames(List<Game> games) {
        this.games = games;
    }

    /**
     * Sets the signed-in user's status back to "online" and resets the singleton's fields so the
     * next init starts clean; matchId and matchTimeTracker are kept.
     */
    public void end() {
        startTime = null;
        FirebaseUtilities.updateUserStatusesOnFirebase(FirebaseAuth.getInstance().getUid(),
                "online");

        currentGameOrder =0;
        GamesEngine.getInstance().clear();
        context = null;
        status = null;
        currentUserSide = null;
        homePlayer = null;
        awayPlayer = null;
        // Clears the list in place, which also empties any list shared with GamesEngine through
        // createGames.
        games.clear();

        homeResult = null;
        awayResult = null;

        currentGame = null;
        matchType = null;
        handshake = null;
        Log.d("quitmatch",
                "Match end " + currentUserSide + "match status " + status);


    }

    private void playerIsAvailableForMatch() {

        // TODO: implement player status

    }

    private void playerIsNotAvailableForMatch() {

        // TODO: implement player status

    }

}
