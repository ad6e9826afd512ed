/*
 * Drives the app under Robolectric from its launcher to the screen where it settles, then reports
 * what that screen shows. main runs the single test through JUnitCore so that the Robolectric
 * runner builds the app first. The test calls launch, then follow, then texts. launch builds the
 * first activity through start. follow advances the main looper in 20 ms ticks and passes each
 * intent the app fires to start. It returns the newest activity once the app has been quiet long
 * enough, and texts then walks that activity's view tree.
 */
package comit.braingame;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as Android would. The application and the launcher
 * activity come from the manifest; this class does the host's part (it installs the manifest's
 * content providers, tells MediaPlayer of the app's sounds, runs the main looper and starts each
 * activity that the app asks for) and prints the screen that it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // The app must go 3000 ms of its own clock without asking for a new activity. A splash
        // screen that forwards after 2000 ms is therefore followed to the next screen.
        Activity screen = follow(launch(), 3000);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Every media source the app loads is described as 500 ms long with no preparation delay,
        // so its sounds can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(
                    app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // Providers are installed before the first activity is built, so queries made in
                // its onCreate already find them.
                Robolectric.setupContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // Checked failures become unchecked so they fail the test instead of being declared.
            throw new IllegalStateException(e);
        }
        // This is null when the manifest declares no launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that the intent names, as the system does. */
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work here: an intent without a component makes getComponent()
            // return null.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, as
            // a normal launch would.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app (its clock and, in step, its own threads) until it has asked for no activity
     * for quietMillis of its time, starting each activity it asks for in turn; returns the last.
     */
    public static Activity follow(Activity current, long quietMillis) {
        // quiet counts the app time since the last started activity and is reset to 0 by each
        // start. With quietMillis 3000, the loop ends after 150 ticks of 20 ms with no new start.
        for (long quiet = 0; quiet < quietMillis; quiet += 20) {
            // Moves the main looper's clock forward 20 ms and runs every task that falls due in
            // that window.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Taking the intent removes it from the queue, so each intent is started once, and
            // only one is started per tick.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
                quiet = 0;
            }
            try {
                // Real time passes as well, so the app's own background threads keep pace with the
                // looper's advanced clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and lets the loop go on.
                Thread.currentThread().interrupt();
            }
        }
        return current;
    }

    /** The texts that the activity's window shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // This also catches Button and EditText, which extend TextView. Views with empty text are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first in child order, so the texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
