/*
 * Tests what happens on the connection screen when a simulated second player stays silent, accepts
 * at the last moment, is left, or rejects, and what an incoming challenge costs. Each test starts
 * on the main screen as a guest and moves through screens with two helpers: pass returns the
 * screen that is showing after the given milliseconds, and follow returns the screen the given one
 * leads to. The opponent's challenge document, read through other.request(), and the status of the
 * Match singleton are checked after each flow to show that it cleaned up. basicRandomMatch is
 * shared with RandomPlayersConnectionTest.
 */
package comit.braingame.connectingPlayers;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import comit.braingame.AppTestBase;
import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.activity.ChallengeRequestReceiverDialogActivity;
import comit.braingame.activity.DotsFlowGameActivity;
import comit.braingame.activity.MainActivity;
import comit.braingame.general.Match;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static comit.braingame.connectingPlayers.OtherDevice.pass;
import static comit.braingame.connectingPlayers.RandomPlayersConnectionTest.basicRandomMatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PlayersConnectionTest extends AppTestBase {

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void withNoAnswerTheChallengeTimesOut() {
        OtherDevice other = OtherDevice.online("Silent");
        // Five seconds into the wait the challenge is still pending, so the timeout has not fired
        // yet.
        Activity connection = pass(basicRandomMatch(mainAsGuest()), 5000);
        assertEquals("pending", other.request().get("status"));

        // After 32 seconds in all with no answer, the app is back on the main screen, the request
        // is deleted, a toast explains why and the match status is cleared.
        assertEquals(MainActivity.class, pass(connection, 27000).getClass());
        assertFalse(other.request().exists());
        assertEquals(connection.getString(R.string.no_player_response), ShadowToast.getTextOfLatestToast());
        assertNull(Match.getInstance().getStatus());
    }

    @Test
    public void anAcceptInTheLastSecondStillStartsTheMatch() {
        OtherDevice other = OtherDevice.online("Late");
        Activity connection = basicRandomMatch(mainAsGuest());
        TextView countdown = connection.findViewById(R.id.waitingCountDownTimerTextView);
        // Steps one frame at a time until the countdown shows "1". The cap of 2000 frames ends the
        // loop if that text never appears.
        for (int frames = 0; !countdown.getText().toString().equals("1") && frames < 2000; frames++) {
            OtherDevice.frame(connection);
        }
        // Twenty-five more frames go deeper into the last second before the accept, which must
        // still open the game.
        for (int frames = 0; frames < 25; frames++) {
            OtherDevice.frame(connection);
        }
        other.accept();
        assertEquals(DotsFlowGameActivity.class, follow(connection).getClass());
    }

    @Test
    public void leavingTheConnectionCancelsTheChallenge() {
        OtherDevice other = OtherDevice.online("Slow");
        Activity connection = pass(basicRandomMatch(mainAsGuest()), 5000);
        connection.onBackPressed();
        // The exit dialog is looked up by its tag only after idling, so that it has been added.
        idle(100);
        DialogFragment exit = (DialogFragment) connection.getFragmentManager()
                .findFragmentByTag("EXIT_PLAYERS_CONNECTED_FRAGMENT_DIALOG");
        exit.getView().findViewById(R.id.yesTV).performClick();

        assertEquals(MainActivity.class, follow(connection).getClass());
        assertFalse(other.request().exists());
        assertNull(Match.getInstance().getStatus());

        // After leaving, a new challenge from a different device must open exactly one receiver
        // dialog. The loop drains every started intent and counts only that dialog, so opening it
        // twice or not at all fails.
        OtherDevice.online("Next").challenge(uid(), new MatchType("Basic", "BASIC"));
        idle(100);
        int dialogs = 0;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            dialogs += started.getComponent().getClassName().equals(ChallengeRequestReceiverDialogActivity.class.getName()) ? 1 : 0;
        }
        assertEquals("a challenge to the main screen opened again", 1, dialogs);
    }

    @Test
    public void aRejectedChallengeLeavesThePlayerFreeForTheNext() {
        OtherDevice other = OtherDevice.online("Busy");
        Activity connection = pass(basicRandomMatch(mainAsGuest()), 5000);
        other.reject();

        assertEquals(MainActivity.class, follow(connection).getClass());
        assertEquals(connection.getString(R.string.player_is_not_available), ShadowToast.getTextOfLatestToast());
        assertFalse(other.request().exists());
    }

    @Test
    public void theEntryTakesTheCoinsTheUserHasDownToNone() {
        MainActivity main = mainAsGuest();
        User user = ((BrainMatchApplication) main.getApplication()).userComponent().exposeUser();
        // With 500 coins, accepting a challenge leaves 0 both in the user document and in the
        // in-memory User, so the entry never makes the balance negative.
        user.setCoins(500);
        OtherDevice.online("Rich").challenge(uid(), new MatchType("Basic", "BASIC"));
        Activity dialog = follow(main);
        assertEquals(ChallengeRequestReceiverDialogActivity.class, dialog.getClass());

        dialog.findViewById(R.id.acceptTV).performClick();
        assertEquals(FriendPlayerConnectionActivity.class, follow(dialog).getClass());
        // The store returns numbers as long, hence 0L here and an int 0 from getCoins.
        assertEquals(0L, doc("users/" + uid()).get("coins"));
        assertEquals(0, user.getCoins());
    }
}
