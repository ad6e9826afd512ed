/*
 * Plays matches as the away player through to the results screen and checks what winning and
 * losing write to the user document: statistics, diamonds, level and coins. The winning test plays
 * an advanced match through both games before the other side finishes. The losing test quits, then
 * asks for a rematch from the results screen, which must send a pending request to the other side.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.connectingPlayers.FriendPlayerConnectionActivity;
import comit.braingame.connectingPlayers.OtherDevice;
import comit.braingame.model.MatchType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static comit.braingame.activity.BaseGameActivityTest.matchAsAway;
import static comit.braingame.activity.BaseGameActivityTest.tapTheRightBoard;
import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class EndMatchResultActivityTest extends AppTestBase {

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void theWinnerGetsDiamondsLevelAndPrizeAndGoesHome() {
        OtherDevice other = OtherDevice.online("Loser");
        Activity game = matchAsAway(other, new MatchType("Advanced", "ADVANCE"));
        // Diamonds are set to 7000 first, so the prize is checked as an addition to an existing
        // balance.
        ref("users/" + uid()).update("diamonds", 7000);
        // The first pass must land on the overlay board game, since the right board is tapped on
        // the screen it returns; the results screen comes only after the other side finishes.
        game = pass(game, 45000);
        tapTheRightBoard(game, other.matchId());
        game = pass(game, 90000);
        other.finish();
        Activity results = pass(game, 5000);
        assertEquals(EndMatchResultActivity.class, results.getClass());

        DocumentSnapshot user = doc("users/" + uid());
        assertEquals(user.get("name"), ((TextView) results.findViewById(R.id.winnerFirstNameTV)).getText().toString());
        assertEquals(1L, user.get("playerStatistic.won"));
        assertEquals(1L, user.get("playerStatistic.total"));
        assertEquals(Collections.singletonList(matchEntry(true, other.matchId())), user.get("playerStatistic.matches"));
        // Diamonds end at the 7000 set above plus 5000 plus 8000, while the loser's stay at 0.
        assertEquals(7000L + 5000L + 8000L, user.get("diamonds"));
        // The win also takes the user to level 2, which brings up the level-up dialog.
        assertEquals(2L, user.get("level.number"));
        assertNotNull(results.getFragmentManager().findFragmentByTag("LEVEL_UP_DIALOG"));
        assertEquals(0L, doc("users/" + other.uid).get("diamonds"));
        // Coins end at 1000 + 6000 = 7000.
        assertEquals(1000L + 6000L, user.get("coins"));

        results.findViewById(R.id.homeTV).performClick();
        Activity main = follow(results);
        assertEquals(MainActivity.class, main.getClass());
        // The main screen's first three texts must be 7000, Diamonds and 20000, which are the coin
        // and diamond totals checked above.
        assertEquals(Arrays.asList("7000", "Diamonds", "20000"), Start.texts(main).subList(0, 3));
    }

    @Test
    public void theLoserAsksForARematch() {
        OtherDevice other = OtherDevice.online("Winner");
        Activity game = matchAsAway(other, new MatchType("Basic", "BASIC"));
        // Quitting through the back button and the exit dialog makes the other side the winner.
        game.onBackPressed();
        idle(100);
        ((DialogFragment) game.getFragmentManager().findFragmentByTag("EXIT_MATCH_DIALOG")).getView()
                .findViewById(R.id.yesTV).performClick();
        Activity results = pass(game, 5000);
        assertEquals(EndMatchResultActivity.class, results.getClass());
        assertEquals("Winner", ((TextView) results.findViewById(R.id.winnerFirstNameTV)).getText().toString());
        DocumentSnapshot user = doc("users/" + uid());
        assertEquals(1L, user.get("playerStatistic.lost"));
        assertEquals(Collections.singletonList(matchEntry(false, other.matchId())), user.get("playerStatistic.matches"));
        // The loser is left with 3000 coins.
        assertEquals(3000L, user.get("coins"));

        // Rematch sends a new challenge: the other side's request is pending with this user as
        // sender, while this phone waits on the connection screen.
        results.findViewById(R.id.rematchTV).performClick();
        assertEquals(FriendPlayerConnectionActivity.class, follow(results).getClass());
        DocumentSnapshot request = other.request();
        assertEquals("pending", request.get("status"));
        assertEquals(uid(), request.get("senderUser.id"));
    }

    /**
     * Builds a playerStatistic.matches entry as a plain map, so it compares equal to the map
     * Firestore returns for that list item.
     */
    private static Map<String, Object> matchEntry(boolean won, String matchId) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("won", won);
        entry.put("matchId", matchId);
        return entry;
    }
}
