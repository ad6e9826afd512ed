/*
 * Plays the opponent's phone by writing to Firestore the documents that phone would write, and
 * drives the app's own screens frame by frame. A device is made online or offline with its own uid
 * and then takes one side of a match. As sender it calls challenge and then ready (home); as
 * receiver it calls accept (away) or reject. Those calls set side and matchId, which score,
 * loseConnection, finish and quit use, so those must come later. loseConnection also needs the
 * listener that accept and ready start. The static helpers advance the main looper in 20 ms
 * frames, start the activities the app asks for and destroy the ones that finish.
 */
package comit.braingame.connectingPlayers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import comit.braingame.AppTestBase;
import comit.braingame.Start;
import comit.braingame.Util.GameWeight;
import comit.braingame.activity.BaseGameActivity;
import comit.braingame.game.MatchResult;
import comit.braingame.general.GamesEngine;
import comit.braingame.general.Match;
import comit.braingame.model.DotsFlowGame;
import comit.braingame.model.Game;
import comit.braingame.model.MatchResultsGame;
import comit.braingame.model.MatchType;
import comit.braingame.overlayBoardGame.OverlayBoardGame;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The other player's phone, as JOBS.md §5 sets it out: what it writes to Firestore, a few steps per
 * call. Its player is a guest (or, with a Facebook id, a Facebook user) with its own uid. The static
 * thisPhone, follow, pass and frame run the app's own phone as the system would.
 */
public final class OtherDevice {

    /**
     * Counts the devices made in this process so each uid is new; for example, the first
     * online("Rival") gets other-Rival-1.
     */
    private static int devices;

    public final String uid;
    public final String name;
    private final String facebookId;
    /**
     * Holds "home" or "away" and prefixes every match field this device writes.
     */
    private String side;
    private String matchId;
    /**
     * The match listener started by keepPinging; only loseConnection removes it.
     */
    private ListenerRegistration pinging;
    /**
     * The app's last match time already answered, so the listener answers each new value once.
     */
    private Object appPing;

    private OtherDevice(String uid, String name, String facebookId) {
        this.uid = uid;
        this.name = name;
        this.facebookId = facebookId;
    }

    /** Its player signed in and on the main screen: users doc, available_players with a fresh ping. */
    public static OtherDevice online(String name) {
        return online(name, null);
    }

    /** As online(name), signed in with Facebook: also fb_firebase_map_id/{facebookId}. */
    public static OtherDevice online(String name, String facebookId) {
        // The same user map as users/{uid}, with status, ping and token added, becomes its
        // available_players document.
        OtherDevice device = player(name, facebookId, "online", Timestamp.now());
        Map<String, Object> user = device.user();
        user.put("status", "online");
        user.put("timeOfLastPing", Timestamp.now());
        user.put("randomPlayerAvailableToken", 2000000);
        doc("available_players/" + device.uid).set(user);
        return device;
    }

    /** A Facebook user who left the app an hour ago. */
    public static OtherDevice offline(String name, String facebookId) {
        // The last ping is backdated by 3600000 ms, one hour before now.
        return player(name, facebookId, "offline", new Timestamp(new Date(System.currentTimeMillis() - 3600_000L)));
    }

    private static OtherDevice player(String name, String facebookId, String status, Timestamp lastPing) {
        OtherDevice device = new OtherDevice("other-" + name + "-" + (++devices), name, facebookId);
        Map<String, Object> user = device.user();
        user.put("status", status);
        user.put("timeOfLastPing", lastPing);
        doc("users/" + device.uid).set(user);
        // The status is also written to userStatusChangeEvent/status, the document that backOnline
        // sets too.
        doc("users/" + device.uid + "/userStatusChangeEvent/status").set(map("status", status));
        if (facebookId != null) {
            doc("fb_firebase_map_id/" + facebookId).set(map("facebookId", facebookId, "firebaseUid", device.uid));
        }
        return device;
    }

    /** Its player comes back to the main screen: status online and a fresh ping. */
    public void backOnline() {
        doc("users/" + uid).update(map("status", "online", "timeOfLastPing", Timestamp.now()));
        doc("users/" + uid + "/userStatusChangeEvent/status").set(map("status", "online"));
    }

    /** The app's challenge to this player, or null. */
    public DocumentSnapshot request() {
        return doc("users/" + uid + "/challenge_request/challenge_request_item").get().getResult();
    }

    /**
     * Accepts the app's pending challenge as the receiver: creates the match (the app home, this
     * device away) and its BASIC games, accepts with the match id and says ready.
     */
    public String accept() {
        return accept(new DotsFlowGame("dotsFlowGame", 35, 20), new OverlayBoardGame("overlayBoardGame", 35, 30, GameWeight.LOW));
    }

    /** As accept(), with these games in this order; a match results board's cells as its phone writes them. */
    public String accept(Game... games) {
        side = "away";
        // The challenger is read from the app's pending request, so one must exist. The match puts
        // the challenger on the home side and this device away, with both results at 0.
        Map<?, ?> challenger = (Map<?, ?>) request().get("senderUser");
        Map<String, Object> match = map("status", "pending", "homePlayer", challenger, "awayPlayer", user(),
                "homeResult", map("current", 0), "awayResult", map("current", 0), "currentGameOrder", 0);
        matchId = FirebaseFirestore.getInstance().collection("matches").add(match).getResult().getId();
        for (int i = 0; i < games.length; i++) {
            // Games are ordered from 1, in argument order.
            games[i].setOrderInMatch(i + 1);
            doc("matches/" + matchId + "/games/" + games[i].getTag()).set(games[i]);
            if (games[i] instanceof MatchResultsGame) {
                List<MatchResult> cells = ((MatchResultsGame) games[i]).getMatchResults();
                for (int j = 0; j < cells.size(); j++) {
                    // Cell ids also start at 1 and name the documents under matchResults, so the
                    // first cell is matchResults/1.
                    cells.get(j).setId(j + 1);
                    doc("matches/" + matchId + "/games/matchResultsGame/matchResults/" + (j + 1)).set(cells.get(j));
                }
            }
        }
        // The accepted request carries the new match id back to the app.
        doc("users/" + uid + "/challenge_request/challenge_request_item").update(map("matchId", matchId, "status", "accept"));
        // A dotted path updates one nested field of handshake and leaves the other fields in
        // place.
        doc("matches/" + matchId).update(map("handshake.awayConfirmation", "ready"));
        keepPinging();
        return matchId;
    }

    /** Turns the app's pending challenge down. */
    public void reject() {
        doc("users/" + uid + "/challenge_request/challenge_request_item").update(map("status", "reject"));
    }

    /** Challenges the app's user (uid appUid) to a match of the given type, as the sender. */
    public void challenge(String appUid, MatchType matchType) {
        side = "home";
        // The receiver block is the app user's whole users document.
        Map<String, Object> receiver = (Map<String, Object>) doc("users/" + appUid).get().getResult().toObject(Map.class);
        doc("users/" + appUid + "/challenge_request/challenge_request_item").set(map("senderUser", user(),
                "receiverUser", receiver, "type", "FB_FRIEND_OPPONENT", "status", "pending", "matchId", "",
                "matchType", matchType));
    }

    /** The sender's side of the handshake, once the app has accepted: returns the match id. */
    public String ready(String appUid) {
        // The app writes the match id into the request when it accepts. This reads it back and
        // confirms the home side.
        matchId = doc("users/" + appUid + "/challenge_request/challenge_request_item").get().getResult().getString("matchId");
        doc("matches/" + matchId).update(map("handshake.homeConfirmation", "ready"));
        keepPinging();
        return matchId;
    }

    /** Its total score now (match and current game, as the app writes them). */
    public void score(String gameTag, int total) {
        // For example, on the away side, score("dotsFlowGame", 12) sets awayResult.current to 12
        // on the match and on games/dotsFlowGame.
        doc("matches/" + matchId).update(map(side + "Result.current", total));
        doc("matches/" + matchId + "/games/" + gameTag).update(map(side + "Result.current", total));
    }

    /** During the match it pings as often as the app does: each time the app's last match time moves on. */
    private void keepPinging() {
        // It watches the opposite side's field, which is the app's. On the away side it watches
        // homePlayerLastMatchTime and writes awayPlayerLastMatchTime.
        String appTime = "matchTimeTracker." + (side.equals("home") ? "away" : "home") + "PlayerLastMatchTime";
        pinging = doc("matches/" + matchId).addSnapshotListener((match, e) -> {
            // Its own write fires the listener again, but the app's time has not moved, so nothing
            // more is written; without appPing it would answer every snapshot.
            if (match.get(appTime) != null && !match.get(appTime).equals(appPing)) {
                appPing = match.get(appTime);
                doc("matches/" + matchId).update(map("matchTimeTracker." + side + "PlayerLastMatchTime", Timestamp.now()));
            }
        });
    }

    /** Its connection drops: it pings no more, and its last ping was 40 s ago. */
    public void loseConnection() {
        // The listener is removed first, so no later app ping brings this side's time forward
        // again.
        pinging.remove();
        // Backdated by 40000 ms.
        doc("matches/" + matchId).update(map("matchTimeTracker." + side + "PlayerLastMatchTime",
                new Timestamp(new Date(System.currentTimeMillis() - 40_000L))));
    }

    /** It has played its last game. */
    public void finish() {
        doc("matches/" + matchId).update(map(side + "Player.matchStatus", "finished"));
    }

    /** Its player leaves the match. */
    public void quit() {
        // The status written is "quite_" followed by the side, spelled as it stands.
        doc("matches/" + matchId).update(map("status", "quite_" + side));
    }

    public String matchId() {
        return matchId;
    }

    private Map<String, Object> user() {
        // guest is true exactly when there is no Facebook id. Every device starts at level 1 with
        // 4000 coins, 2000 diamonds and no matches.
        Map<String, Object> user = map("id", uid, "name", name, "guest", facebookId == null, "coins", 4000,
                "diamonds", 2000, "level", map("number", 1),
                "playerStatistic", map("won", 0, "lost", 0, "total", 0, "matches", Arrays.asList()));
        if (facebookId != null) {
            user.put("facebookData", map("id", facebookId, "name", name + " Friend", "firstName", name, "lastName", "Friend"));
        }
        return user;
    }

    private static DocumentReference doc(String path) {
        return AppTestBase.ref(path);
    }

    /**
     * Builds a map from alternating keys and values. Keys must be Strings, and an odd number of
     * arguments fails on the missing last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * This phone, as the system runs it, in a fresh process: frames, animations and the app's Rx
     * timers on the main looper's clock (so that the test's idle or pass drives them with the rest
     * of the app); no match yet; the phones of earlier tests have gone offline.
     */
    public static void thisPhone() {
        // Clears the static Match and GamesEngine instances and the match duration observable, so
        // the app builds them anew.
        ReflectionHelpers.setStaticField(Match.class, "instance", null);
        ReflectionHelpers.setStaticField(GamesEngine.class, "ourInstance", null);
        ReflectionHelpers.setStaticField(BaseGameActivity.class, "matchDurationObservable", null);
        // Sets the status to offline on every available_players document; the documents themselves
        // stay.
        for (DocumentSnapshot player : FirebaseFirestore.getInstance().collection("available_players").get().getResult()) {
            player.getReference().update(map("status", "offline"));
        }
        AppTestBase.appTimers();
    }

    /** Runs the app until it has asked for no new screen for a second; returns the screen shown. */
    public static Activity follow(Activity current) {
        // follow is pass with no required time, so it stops after a second without a new screen.
        return pass(current, 0);
    }

    /**
     * Lets millis of the app's time pass (and then as long as follow does), a frame at a time, as
     * the system would: it draws the screen shown, starts the screens that the app asks for and
     * destroys those that finished. Returns the screen shown.
     */
    public static Activity pass(Activity current, long millis) {
        // Steps in 20 ms frames until millis has passed and at least a further second has gone by
        // with no new screen; every new screen sets quiet back to 0. So pass(game, 100) with
        // nothing started runs 50 frames, 1000 ms.
        for (long time = 0, quiet = 0; time < millis || quiet < 1000; time += 20, quiet += 20) {
            frame(current);
            // Takes at most one started intent per frame; any further ones are taken in later
            // frames.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // With FLAG_ACTIVITY_CLEAR_TASK, every screen still alive is finished before the
                // new one starts.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (Activity screen : screens()) {
                        screen.finish();
                    }
                }
                current = Start.start(next);
                quiet = 0;
            }
            // Finished screens are destroyed in the same frame, so their destroy callbacks run
            // before the next frame.
            for (Activity screen : screens()) {
                if (screen.isFinishing()) {
                    destroy(screen);
                }
            }
        }
        return current;
    }

    /** 20 ms of the app's time, then the display draws the screen shown (layout animations run only while it is drawn). */
    public static void frame(Activity current) {
        // Runs the main looper's tasks that fall due within 20 ms of its clock.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View window = current.getWindow().getDecorView();
        Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
        // A window not yet attached has no attach info and is not drawn.
        if (attachInfo != null) {
            // Setting the drawing time to the current uptime lets animations read the clock the
            // looper has just advanced.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(new Canvas());
        }
    }

    /** The screens created and not yet destroyed. */
    private static List<Activity> screens() {
        List<Activity> screens = new ArrayList<>();
        // Covers every live stage; PRE_ON_CREATE and DESTROYED are left out.
        for (Stage stage : Arrays.asList(Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED, Stage.RESTARTED)) {
            screens.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        return screens;
    }

    private static void destroy(Activity screen) {
        // Steps down through pause and stop only as the current state needs before destroying, so
        // the callbacks come in order.
        Lifecycle.State state = ((LifecycleOwner) screen).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            // performStop is not public, so it is called through the reflector interface below.
            reflector(ActivityStop.class, screen).performStop(false, "finish");
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
    }

    /**
     * A Robolectric reflector view of Activity's performStop(boolean, String), used by destroy.
     */
    @ForType(Activity.class)
    interface ActivityStop {
        void performStop(boolean preserveWindow, String reason);
    }
}
