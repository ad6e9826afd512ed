/*
 * Walks the dialog that opens when an OtherDevice challenges this guest. Accepting must set up the
 * match with this user as away and start game 1 once the other side is ready. Rejecting must close
 * the dialog and mark the request. The Firestore documents are read back to check what each button
 * wrote.
 */
package comit.braingame.activity;

import android.app.Activity;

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

import static comit.braingame.connectingPlayers.OtherDevice.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChallengeRequestReceiverDialogActivityTest extends AppTestBase {

    @Before
    public void phone() {
        OtherDevice.thisPhone();
    }

    @Test
    public void acceptingCreatesTheMatchAsTheAwayPlayerAndPlaysItWhenBothAreReady() {
        MainActivity main = mainAsGuest();
        OtherDevice other = OtherDevice.online("Host");
        other.challenge(uid(), new MatchType("Basic", "BASIC"));
        Activity dialog = follow(main);
        assertEquals(ChallengeRequestReceiverDialogActivity.class, dialog.getClass());
        // Start.texts lists the dialog's texts in order: challenger name, level, prompt, match
        // type, entry cost, and the two buttons.
        assertEquals(Arrays.asList("Host", "Level", "1", "challenges you to a match", "Basic", "Entry: 1000 coins",
                "Reject", "Accept"), Start.texts(dialog));

        dialog.findViewById(R.id.acceptTV).performClick();
        Activity connection = follow(dialog);
        assertEquals(FriendPlayerConnectionActivity.class, connection.getClass());
        // Accepting writes accept into the request and links it to a new match. The challenger is
        // home, this user is away and already marked ready, and dotsFlowGame comes first with
        // overlayBoardGame second.
        DocumentSnapshot request = doc("users/" + uid() + "/challenge_request/challenge_request_item");
        assertEquals("accept", request.get("status"));
        String matchId = request.getString("matchId");
        DocumentSnapshot match = doc("matches/" + matchId);
        assertEquals(other.uid, match.get("homePlayer.id"));
        assertEquals(uid(), match.get("awayPlayer.id"));
        assertEquals("ready", match.get("handshake.awayConfirmation"));
        assertEquals(1L, doc("matches/" + matchId + "/games/dotsFlowGame").get("orderInMatch"));
        assertEquals(2L, doc("matches/" + matchId + "/games/overlayBoardGame").get("orderInMatch"));

        other.ready(uid());
        // The first game opens only after the other side is ready too, and the match status is
        // then playing.
        assertEquals(DotsFlowGameActivity.class, follow(connection).getClass());
        assertEquals("playing", doc("matches/" + matchId).get("status"));
    }

    @Test
    public void rejectingTellsTheChallenger() {
        MainActivity main = mainAsGuest();
        OtherDevice.online("Pushy").challenge(uid(), new MatchType("Basic", "BASIC"));
        Activity dialog = follow(main);
        dialog.findViewById(R.id.rejectTV).performClick();
        follow(dialog);

        // Rejecting finishes the dialog and leaves reject in the request document.
        assertTrue(dialog.isFinishing());
        assertEquals("reject", doc("users/" + uid() + "/challenge_request/challenge_request_item").get("status"));
    }
}
