/*
 * Tests the random-opponent flow end to end. With one other device online, choosing the Basic card
 * sends it a pending RANDOM_OPPONENT request that names this user as sender. When that device
 * accepts, the game screen opens, the match document records a ready home confirmation and playing
 * status, and the request is removed. basicRandomMatch is the shared route from the main screen to
 * the connection screen.
 */
package comit.braingame.connectingPlayers;

import android.app.Activity;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.activity.DotsFlowGameActivity;
import comit.braingame.activity.MainActivity;
import comit.braingame.activity.MatchTypeActivity;

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RandomPlayersConnectionTest extends AppTestBase {

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void aPlayerOnlineIsChallengedAndTheMatchStartsWhenBothAreReady() {
        OtherDevice other = OtherDevice.online("Rival");
        Activity connection = pass(basicRandomMatch(mainAsGuest()), 5000);
        assertEquals(RandomPlayersConnectionConnectionActivity.class, connection.getClass());
        DocumentSnapshot request = other.request();
        assertEquals("pending", request.get("status"));
        assertEquals("RANDOM_OPPONENT", request.get("type"));
        assertEquals(uid(), request.get("senderUser.id"));

        // accept returns the id of the created match, which is then read as matches/<id>.
        String matchId = other.accept();
        assertEquals(DotsFlowGameActivity.class, follow(connection).getClass());
        DocumentSnapshot match = doc("matches/" + matchId);
        assertEquals("ready", match.get("handshake.homeConfirmation"));
        assertEquals("playing", match.get("status"));
        // Coins are read back from the user document as a long.
        assertEquals(3000L, doc("users/" + uid()).get("coins"));
        assertFalse(other.request().exists());
    }

    /** From the main screen: the 1-on-1 card, then the Basic card; returns the connection screen. */
    public static Activity basicRandomMatch(MainActivity main) {
        // Opens the match type screen through the 1-on-1 card and follows it.
        main.findViewById(R.id.oneOnOneHCV).performClick();
        MatchTypeActivity types = (MatchTypeActivity) follow(main);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 0 is the Basic card. Clicking the root view of that page selects it.
        types.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerVP + ":0")
                .getView().performClick();
        return follow(types);
    }
}
