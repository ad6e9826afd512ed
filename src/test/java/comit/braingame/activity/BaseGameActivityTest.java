/*
 * Plays a basic match as the away player against an OtherDevice acting as home. It checks how this
 * phone keeps scores, moves between games, and ends the match when the user quits, when the other
 * side quits, or when the other side loses its connection. Each test builds its match through
 * matchAsAway, which walks the challenge dialog and the connection screen, then drives time with
 * pass and follow from OtherDevice. Scores and statuses are checked both on screen and in the
 * match documents in Firestore.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.connectingPlayers.OtherDevice;
import comit.braingame.general.Match;
import comit.braingame.model.MatchType;
import comit.braingame.overlayBoardGame.OverlayBoardGameActivity;

import java.util.List;
import java.util.Map;

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;

public class BaseGameActivityTest extends AppTestBase {

    /**
     * The home side of the current match; set by basicMatchAsAway and read afterwards for its
     * match id and name.
     */
    private OtherDevice other;

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void bothScoresAreKeptInStepAndTheNextGameFollows() {
        Activity game = basicMatchAsAway();
        // The other side is home, so its score of 7 shows in the home match and game counters
        // here, and in the home result of the Match singleton.
        other.score("dotsFlowGame", 7);
        game = pass(game, 100);
        assertEquals("7", ((TextView) game.findViewById(R.id.homeMatchPointTV)).getText().toString());
        assertEquals("7", ((TextView) game.findViewById(R.id.homeGamePointTV)).getText().toString());
        assertEquals(7, Match.getInstance().getHomeResult().getCurrent());

        // 35000 ms carries the first game to its end; the second and last game, the overlay board,
        // then opens showing 2/2.
        game = pass(game, 35000);
        assertEquals(OverlayBoardGameActivity.class, game.getClass());
        assertEquals("2/2", ((TextView) game.findViewById(R.id.gameOrderTV)).getText().toString());
        tapTheRightBoard(game, other.matchId());
        pass(game, 100);
        // The right board in round 1 gives the away side 4, written both to the match total and to
        // the overlay game document, while the first game's away result stays 0.
        assertEquals(4L, doc("matches/" + other.matchId()).get("awayResult.current"));
        assertEquals(4L, doc("matches/" + other.matchId() + "/games/overlayBoardGame").get("awayResult.current"));
        assertEquals(0L, doc("matches/" + other.matchId() + "/games/dotsFlowGame").get("awayResult.current"));
    }

    @Test
    public void quittingEndsTheMatchForBothAndTheNextMatchTimesItself() {
        Activity game = basicMatchAsAway();
        // Back opens the exit dialog; the 100 ms lets the dialog fragment be shown before it is
        // looked up by tag and its yes button tapped.
        game.onBackPressed();
        idle(100);
        ((DialogFragment) game.getFragmentManager().findFragmentByTag("EXIT_MATCH_DIALOG")).getView()
                .findViewById(R.id.yesTV).performClick();

        Activity results = follow(game);
        assertEquals(EndMatchResultActivity.class, results.getClass());
        // The status string is checked exactly as the app stores it.
        assertEquals("quite_away", doc("matches/" + other.matchId()).get("status"));
        // The user's quit makes the other side the winner shown.
        assertEquals(other.name, ((TextView) results.findViewById(R.id.winnerFirstNameTV)).getText().toString());

        results.findViewById(R.id.homeTV).performClick();
        OtherDevice next = OtherDevice.online("Next");
        game = matchAsAway(follow(results), next, new MatchType("Basic", "BASIC"));
        // Pausing the game screen stands in for the app going to the background; 70000 ms later,
        // the next match's away player must still be marked finished.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        pass(game, 70000);
        assertEquals("the next match's time runs out in the background too", "finished",
                doc("matches/" + next.matchId()).get("awayPlayer.matchStatus"));
    }

    @Test
    public void theOtherQuittingEndsTheMatchHere() {
        Activity game = basicMatchAsAway();
        other.quit();

        Activity results = follow(game);
        assertEquals(EndMatchResultActivity.class, results.getClass());
        assertEquals(game.getString(R.string.opponent_quit_match), ShadowToast.getTextOfLatestToast());
        // With the other side gone, the winner shown is this user's own name from the user
        // document.
        assertEquals(doc("users/" + uid()).get("name"),
                ((TextView) results.findViewById(R.id.winnerFirstNameTV)).getText().toString());
    }

    @Test
    public void aPingGapEndsTheMatchAsTheOtherLostTheConnection() {
        Activity game = basicMatchAsAway();
        // Only the other side's pings stop; the match status records that the home side lost its
        // connection.
        other.loseConnection();

        Activity results = follow(game);
        assertEquals(EndMatchResultActivity.class, results.getClass());
        assertEquals("end_home_lost_internet", doc("matches/" + other.matchId()).get("status"));
        assertEquals(doc("users/" + uid()).get("name"),
                ((TextView) results.findViewById(R.id.winnerFirstNameTV)).getText().toString());
    }

    private Activity basicMatchAsAway() {
        other = OtherDevice.online("Host");
        return matchAsAway(other, new MatchType("Basic", "BASIC"));
    }

    /** From the launcher as a new guest: the other device challenges, the user accepts, both are ready: game 1. */
    static Activity matchAsAway(OtherDevice other, MatchType matchType) {
        return matchAsAway(mainAsGuest(), other, matchType);
    }

    /**
     * The order matters. The challenge must reach this user before follow shows the dialog. The
     * other side's ready comes only after accepting has opened the connection screen, and
     * following that screen leads into game 1.
     */
    private static Activity matchAsAway(Activity main, OtherDevice other, MatchType matchType) {
        other.challenge(uid(), matchType);
        Activity dialog = follow(main);
        dialog.findViewById(R.id.acceptTV).performClick();
        Activity connection = follow(dialog);
        other.ready(uid());
        return follow(connection);
    }

    /** Taps the answer board that is the overlay of the two boards (round 1). */
    @SuppressWarnings("unchecked")
    static void tapTheRightBoard(Activity overlayGame, String matchId) {
        // Round 1's answer sits at resolvedBoardPosition, an index from 0 to 3 into the four
        // answer boards in the order listed; the first cell of that board is tapped.
        List<Map<String, Object>> rounds = (List<Map<String, Object>>)
                doc("matches/" + matchId + "/games/overlayBoardGame").get("rounds");
        int position = ((Long) rounds.get(0).get("resolvedBoardPosition")).intValue();
        int[] boards = {R.id.firstAnswerBoardGRV, R.id.secondAnswerBoardGRV, R.id.thirdAnswerBoardGRV, R.id.fourthAnswerBoardGRV};
        RecyclerView board = overlayGame.findViewById(boards[position]);
        board.getChildAt(0).findViewById(R.id.viewV).performClick();
    }
}
