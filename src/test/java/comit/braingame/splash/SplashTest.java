/*
 * Checks what the splash screen does on launch: it stops on a forced-update or force-stop dialog
 * when the remote config asks for one, and otherwise signs a returning guest or Facebook user
 * straight into the main screen. Each test that publishes config leaves it empty again afterwards,
 * so the tests stay independent of one another.
 */
package comit.braingame.splash;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import comit.braingame.AppTestBase;
import comit.braingame.R;
import comit.braingame.Start;
import comit.braingame.activity.MainActivity;
import comit.braingame.logIn.LogInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /** The server publishes nothing again and the app holds that, as for the next test's fresh install. */
    @After
    public void nothingPublished() {
        FirebaseRemoteConfig.publish(Collections.<String, Object>emptyMap());
        await(FirebaseRemoteConfig.getInstance().fetchAndActivate());
    }

    /**
     * Values published before the app starts reach it by the fetch its start begins, which ends after
     * the splash has read the config: that launch goes on, and the next one stops at the splash.
     */
    private static Activity launchAfterPublishing(Map<String, Object> values) {
        FirebaseRemoteConfig.publish(values);
        // The first launch still reaches login because the splash read the config before that
        // launch's fetch ended, and the second launch sees the new values.
        assertTrue(run(Start.launch()) instanceof LogInActivity);
        return run(Start.launch());
    }

    @Test
    public void aHigherForcedVersionShowsTheUpdateDialogThatOpensTheStore() {
        Map<String, Object> values = new HashMap<>();
        values.put("force_update_required", true);
        // 3.2.0 is above the app's 3.1.0, so an update is required.
        values.put("force_update_last_force_version", "3.2.0");
        values.put("force_update_google_play_url", "https://play.google.com/store/apps/details?id=x");
        Activity splash = launchAfterPublishing(values);

        assertTrue(splash instanceof SplashScreenActivity);
        DialogFragment dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("FORCE_UPDATE_DIALOG");
        assertNotNull(dialog);
        // The update dialog cannot be cancelled, so the user cannot go on without updating.
        assertFalse(dialog.isCancelable());
        assertNull(splash.getFragmentManager().findFragmentByTag("FORCE_STOP_USING_APP_DIALOG"));

        dialog.getView().findViewById(R.id.updateTV).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Clicking update opens the published store address exactly as it was published.
        assertEquals("https://play.google.com/store/apps/details?id=x", store.getDataString());
    }

    @Test
    public void aForceStopShowsTheStopDialogWhoseOkClosesTheApp() {
        Activity splash = launchAfterPublishing(
                Collections.<String, Object>singletonMap("force_stop_using_app", true));

        assertTrue(splash instanceof SplashScreenActivity);
        assertNull(splash.getFragmentManager().findFragmentByTag("FORCE_UPDATE_DIALOG"));
        DialogFragment dialog = (DialogFragment) splash.getFragmentManager().findFragmentByTag("FORCE_STOP_USING_APP_DIALOG");
        dialog.getView().findViewById(R.id.okTV).performClick();
        // OK on the stop dialog finishes the splash activity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aReturningGuestIsSignedInAutomatically() {
        // A guest signs in once, so the next launch finds that user already signed in.
        mainAsGuest();
        String uid = uid();

        Activity main = run(Start.launch());

        assertTrue(main instanceof MainActivity);
        // The main screen opens without extras, and the uid is unchanged, so the same user was
        // reused rather than a new one created.
        assertNull(main.getIntent().getExtras());
        assertEquals(uid, uid());
        // An automatic sign-in still records the time of the last login.
        assertNotNull(doc("users/" + uid).get("timeOfLastLogIn"));
    }

    @Test
    public void aReturningFacebookUserIsSignedInAutomatically() {
        FacebookSdk.setLocalAccount(new FacebookSdk.Account("fb-splash-1", "Ana", "Kovac"));
        Activity logIn = run(Start.launch());
        click(logIn, R.id.fbLoginButtonLB);
        String uid = uid();
        // Overwriting the stored first name lets the test see the relaunch write the account's
        // name back to the user document.
        await(ref("users/" + uid).update("facebookData.firstName", "Old"));

        Activity main = run(Start.launch());

        assertTrue(main instanceof MainActivity);
        assertNull(main.getIntent().getExtras());
        assertEquals(uid, uid());
        assertEquals("Ana", doc("users/" + uid).get("facebookData.firstName"));
    }
}
