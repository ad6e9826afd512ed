/*
 * Robolectric tests of the main screen. They check that a signed-in guest is marked online in
 * Firestore and keeps pinging, that a pending challenge addressed to the player opens the receiver
 * screen, and that back presses first ask for a review and then offer an exit that takes the
 * player offline. ReviewFlows stands in for the Play review manager and records each activity a
 * review is launched on. Its list is static, so it is emptied before every test. Rx hooks are
 * reset after every test so that one test's scheduler setup does not carry into the next.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.model.ChallengeRequest;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Registering ReviewFlows as a shadow takes effect only because the review package is also
 * instrumented; otherwise the library's own launchReviewFlow would run.
 */
@Config(shadows = MainActivityTest.ReviewFlows.class, instrumentedPackages = "com.google.android.play.core.review")
public class MainActivityTest extends AppTestBase {

    /** Records the in-app review flows that the app launches, over the activity it launches them on. */
    @Implements(ReviewManager.class)
    public static class ReviewFlows {

        /**
         * Static and shared by every test in the class, which is why noReviewYet clears it before
         * each one.
         */
        public static final List<Activity> launched = new ArrayList<>();

        @Implementation
        protected Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            launched.add(activity);
            // Hands back a task holding null instead of launching anything, so a test can check
            // only that a flow was asked for and on which activity.
            return new Task<>(null);
        }
    }

    @Before
    public void noReviewYet() {
        ReviewFlows.launched.clear();
    }

    @After
    public void rxOnItsOwnClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void playerIsOnlineFindableAndPings() {
        // The app timers are set before the main screen starts, so the ping timer it creates is
        // the one that elapse advances below.
        appTimers();
        mainAsGuest();
        DocumentSnapshot user = doc("users/" + uid());
        DocumentSnapshot available = doc("available_players/" + uid());
        assertEquals("online", user.get("status"));
        assertEquals("online", available.get("status"));
        assertEquals(uid(), available.get("id"));
        // The app draws the random-player token itself; only its range is fixed, 1 to 1000000
        // inclusive.
        long token = ((Number) available.get("randomPlayerAvailableToken")).longValue();
        assertTrue(token >= 1 && token <= 1000000);
        assertNotNull(user.get("timeOfLastPing"));
        assertNotNull(available.get("timeOfLastPing"));

        // Clearing the ping on both documents first means a non-null value afterwards can only
        // come from a later ping, not from the one written at start.
        Map<String, Object> noPing = new HashMap<>();
        noPing.put("timeOfLastPing", null);
        await(ref("users/" + uid()).update(noPing));
        await(ref("available_players/" + uid()).update(noPing));
        // One second more than the ping interval, converted from seconds to milliseconds, so at
        // least one ping must fall inside the elapsed time.
        elapse(TimeUnit.SECONDS.toMillis(MainActivity.PING_INTERVAL + 1));
        assertNotNull(doc("users/" + uid()).get("timeOfLastPing"));
        assertNotNull(doc("available_players/" + uid()).get("timeOfLastPing"));
    }

    @Test
    public void pendingChallengeToThisPlayerOpensTheReceiverScreen() {
        MainActivity main = mainAsGuest();
        await(ref("users/" + uid() + "/challenge_request/challenge_request_item").set(request(uid(), "cancel")));
        // A request with status cancel opens nothing: run still returns the main screen itself.
        assertEquals(main, run(main));

        await(ref("users/" + uid() + "/challenge_request/challenge_request_item").set(request(uid(), "pending")));

        Activity shown = run(main);
        assertEquals(ChallengeRequestReceiverDialogActivity.class, shown.getClass());
        // The receiver screen gets the whole request as the serializable CHALLENGE_REQUEST extra,
        // read back here with the sender that request built.
        ChallengeRequest request = (ChallengeRequest) shown.getIntent().getSerializableExtra("CHALLENGE_REQUEST");
        assertEquals("sim-sender", request.getSenderUser().getId());
        assertTrue(Start.texts(shown).contains("Guest_77"));
    }

    @Test
    public void firstBackAsksForReviewLaterBackExitsAndGoesOffline() {
        MainActivity main = mainAsGuest();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("BrainMatchSharedPreferences", Context.MODE_PRIVATE);

        // First back press: the rate flag is stored, one review flow is launched on the main
        // screen, and no exit dialog appears.
        main.onBackPressed();
        run(main);
        assertTrue(prefs.getBoolean("RATE DIALOG_SHOWED_ON_FIRST_APP_EXIT", false));
        assertEquals(Collections.singletonList(main), ReviewFlows.launched);
        assertNull(main.getFragmentManager().findFragmentByTag("EXIT_APP_DIALOG"));

        // The second back press shows the exit dialog instead. Confirming it must not ask for a
        // review again, must finish the screen, set the user offline and delete the
        // available_players document.
        main.onBackPressed();
        run(main);
        DialogFragment exit = (DialogFragment) main.getFragmentManager().findFragmentByTag("EXIT_APP_DIALOG");
        assertTrue(exit.getDialog().findViewById(R.id.yesTV).performClick());
        run(main);
        assertEquals(1, ReviewFlows.launched.size());
        assertTrue(main.isFinishing());
        assertEquals("offline", doc("users/" + uid()).get("status"));
        assertFalse(doc("available_players/" + uid()).exists());
    }

    /** What the challenger's device writes to users/{receiver}/challenge_request/challenge_request_item. */
    private static Map<String, Object> request(String receiverId, String status) {
        Map<String, Object> level = new HashMap<>();
        level.put("number", 2);
        Map<String, Object> sender = new HashMap<>();
        sender.put("id", "sim-sender");
        sender.put("guest", true);
        sender.put("name", "Guest_77");
        sender.put("level", level);
        Map<String, Object> receiver = new HashMap<>();
        receiver.put("id", receiverId);
        receiver.put("guest", true);
        Map<String, Object> matchType = new HashMap<>();
        matchType.put("type", "BASIC");
        matchType.put("name", "Basic");
        matchType.put("matchCoinsEntry", 1000);
        matchType.put("matchCoinsPrize", 2000);
        matchType.put("matchDiamondsEntry", 500);
        matchType.put("matchDiamondsPrize", 2000);
        Map<String, Object> request = new HashMap<>();
        request.put("senderUser", sender);
        request.put("receiverUser", receiver);
        request.put("type", "FB_FRIEND_OPPONENT");
        request.put("status", status);
        // The matchId is empty because OtherDevice.accept writes it into the request only when the
        // receiver accepts.
        request.put("matchId", "");
        request.put("matchType", matchType);
        return request;
    }
}
