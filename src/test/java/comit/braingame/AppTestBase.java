/*
 * Shared base for the Robolectric tests. Every test starts signed out of Firebase and Facebook,
 * with the billing store reset, and then drives the app from screen to screen with run, click and
 * next. It waits on Firestore tasks by moving the looper clock and reads documents by
 * slash-separated path. appTimers, elapse and drawn let tests on animated screens put Rx timers
 * and frames on that same clock, and tell whether a view can really be seen. The helpers are
 * static, so subclasses call them without an instance.
 */
package comit.braingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import comit.braingame.activity.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: a signed-out start, and running the app as the host does (Start). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Runs before every test, so no signed-in user, Facebook account or billing state is left over
     * from a test that ran before it.
     */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
        FacebookSdk.setLocalAccount(null);
        BillingClient.resetStore();
    }

    /** Runs the app until it has asked for no new screen for a while; returns the screen shown. */
    protected static Activity run(Activity current) {
        return Start.follow(current, 400);
    }

    /** Advances the app's clock, running what falls due. */
    protected static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every message that falls due
        // within it; every other timing helper here is built on this one.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Fails with the view's resource entry name when performClick reports that no click listener
     * ran, then runs the app on from the same activity and returns whichever screen it settles on.
     */
    protected static Activity click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("view shown: " + activity.getResources().getResourceEntryName(id), view.performClick());
        return run(activity);
    }

    /** The next activity that the app asked for, started as the system does. */
    protected static Activity next() {
        // Lets 20 ms pass first, so work the app scheduled right after the trigger runs before the
        // queue of started intents is read; returns null when that queue is empty.
        idle(20);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Start.start(intent);
    }

    /** From the launcher, signs in as a new guest and returns the main screen. */
    protected static MainActivity mainAsGuest() {
        // The guest button is expected to land on MainActivity; the cast fails the test if it
        // lands anywhere else.
        Activity logIn = run(Start.launch());
        return (MainActivity) click(logIn, R.id.playAsGuestTV);
    }

    protected static <T> T await(Task<T> task) {
        // Waits at most 200 steps of 10 ms, which is 2000 ms of app clock, checking the task after
        // each step. A task still pending after that fails the assertion instead of hanging.
        // getResult then returns the value, or throws if the task failed.
        for (int i = 0; i < 200 && !task.isComplete(); i++) {
            idle(10);
        }
        assertTrue("task complete", task.isComplete());
        return task.getResult();
    }

    /** A document by its path, such as "users/{uid}/challenge_request/challenge_request_item". */
    public static DocumentReference ref(String path) {
        // Segments alternate between collection and document, so the path needs an even count. For
        // example, "users/u1/challenge_request/item" splits into four: users/u1 comes first, then
        // challenge_request/item on the loop's single pass with i = 2.
        String[] parts = path.split("/");
        DocumentReference ref = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        }
        return ref;
    }

    protected static DocumentSnapshot doc(String path) {
        return await(ref(path).get());
    }

    protected static String uid() {
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * Runs the app's Rx timers (interval on the computation, io and new-thread schedulers) and its view
     * animations on the app's clock, which only idle/run move: a running animation no longer
     * advances the clock by itself while the looper idles. A frame comes every FRAME ms of it, and
     * a view animation moves on by FRAME ms a frame.
     */
    public static void appTimers() {
        // While paused, the choreographer sends a frame only when the clock is moved, once every
        // FRAME ms of it, rather than on its own.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME));
        // Both the scheduler and its workers take now from SystemClock.uptimeMillis, the clock
        // that idle advances, so Rx interval arithmetic agrees with the delays run on the looper.
        Scheduler appClock = new Scheduler() {
            @Override
            public long now(TimeUnit unit) {
                return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            }

            @Override
            public Worker createWorker() {
                // Each createWorker call gets its own main-looper worker, so every Rx subscription
                // queues its delayed runs on the main looper, and dispose goes to that worker.
                Worker main = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return main.schedule(run, delay, unit);
                    }

                    @Override
                    public long now(TimeUnit unit) {
                        return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void dispose() {
                        main.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return main.isDisposed();
                    }
                };
            }
        };
        // Each handler ignores the default scheduler it is given and returns appClock, so
        // computation, io and new-thread work runs on the main thread, in order with the looper.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> appClock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> appClock);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> appClock);
    }

    /**
     * Frame period in ms, shared by the frame delay in appTimers and the step size in elapse.
     */
    private static final int FRAME = 50;

    /** Lets the app's time pass a frame at a time (while a view animates, posts wait for frames). */
    protected static void elapse(long millis) {
        // Moves in whole FRAME steps, rounding up: elapse(120) idles 50 ms at t = 0, 50 and 100,
        // so 150 ms pass.
        for (long t = 0; t < millis; t += FRAME) {
            idle(FRAME);
        }
    }

    /**
     * Whether the display draws the view: shown, and not held at alpha 0 by an animation of it or
     * of a parent that has ended and keeps its last frame.
     */
    protected static boolean drawn(View view) {
        // Walks up from the view through each parent that is a View; the loop stops at null or at
        // the first parent that is not a View.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Animation kept = ((View) v).getAnimation();
            // Only a finished animation that keeps its last frame can hide a view after it ends.
            // Asking it for its transformation now yields that last frame, and an alpha of exactly
            // 0 means nothing is drawn, even though isShown may be true.
            if (kept != null && kept.hasEnded() && kept.getFillAfter()) {
                Transformation last = new Transformation();
                kept.getTransformation(AnimationUtils.currentAnimationTimeMillis(), last);
                if (last.getAlpha() == 0) {
                    return false;
                }
            }
        }
        // With no ancestor held transparent, isShown decides: it needs the view and every parent
        // to be VISIBLE and attached.
        return view.isShown();
    }

    /** From the launcher as a new guest: the practice list, then a tap on the card of that game. */
    protected static Activity practice(int gameNameRes) {
        Activity list = click(mainAsGuest(), R.id.practiceHCV);
        RecyclerView games = list.findViewById(R.id.practiceRV);
        // Items beyond the screen have no view holder until scrolled into place. Scrolling to each
        // position and letting 100 ms pass gives the layout time to bind the item before
        // findViewHolderForAdapterPosition is read.
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            games.scrollToPosition(i);
            elapse(100);
            View card = games.findViewHolderForAdapterPosition(i).itemView;
            TextView name = card.findViewById(R.id.nameTV);
            // Cards are matched by their shown name against the string resource, so the search
            // follows the list's text rather than its order.
            if (name.getText().toString().equals(list.getString(gameNameRes))) {
                card.performClick();
                return run(list);
            }
        }
        // Reached only when no card in the adapter shows that name.
        throw new AssertionError("no card " + list.getString(gameNameRes));
    }
}
