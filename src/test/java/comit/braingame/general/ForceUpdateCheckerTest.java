/*
 * Checks how ForceUpdateChecker turns remote config values into listener calls, compared with the
 * app's version. Each case publishes the four values, waits for them to be fetched and activated,
 * runs check, and records the calls in order as text, so both which callbacks fire and their order
 * are asserted.
 */
package comit.braingame.general;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import comit.braingame.AppTestBase;

import static org.junit.Assert.assertEquals;

/** The app is version 3.1.0 (the manifest's versionName). */
public class ForceUpdateCheckerTest extends AppTestBase {

    private static String check(boolean updateRequired, String lastForceVersion, boolean forceStop) {
        Map<String, Object> values = new HashMap<>();
        values.put("force_update_required", updateRequired);
        values.put("force_update_last_force_version", lastForceVersion);
        values.put("force_update_google_play_url", "url");
        values.put("force_stop_using_app", forceStop);
        FirebaseRemoteConfig.publish(values);
        // The check reads the activated config, so the fetch must finish first or the values from
        // the previous case would be read.
        await(FirebaseRemoteConfig.getInstance().fetchAndActivate());

        // Each callback appends its own token, such as "update url;" or "stop;", so an empty
        // result means no callback fired.
        final StringBuilder calls = new StringBuilder();
        ForceUpdateChecker.with(RuntimeEnvironment.getApplication()).onUpdateNeeded(
                new ForceUpdateChecker.OnUpdateNeededListener() {
                    @Override
                    public void onUpdateNeeded(String updateUrl) {
                        calls.append("update ").append(updateUrl).append(';');
                    }

                    @Override
                    public void onUpdateNotNeeded() {
                        calls.append("none;");
                    }

                    @Override
                    public void onForceStopUsingAppFromServer() {
                        calls.append("stop;");
                    }
                }).check();
        return calls.toString();
    }

    @Test
    public void onlyAHigherForcedVersionNeedsAnUpdate() {
        assertEquals("update url;", check(true, "3.1.1", false));
        // Versions above 3.1.0 need an update, including 3.10.0, whose minor part 10 exceeds 1,
        // and 4.0, which has only two parts.
        assertEquals("update url;", check(true, "3.10.0", false));
        assertEquals("update url;", check(true, "4.0", false));
        // An equal or lower forced version needs no update.
        assertEquals("none;", check(true, "3.1.0", false));
        assertEquals("none;", check(true, "3.0.9", false));
        assertEquals("none;", check(true, "2.9.9", false));
        // With the required flag false, even a higher version reports no update.
        assertEquals("none;", check(false, "4.0.0", false));
    }

    @Test
    public void aForceStopIsReportedBesideAnUpdate() {
        assertEquals("stop;", check(false, "4.0.0", true));
        // The force-stop callback fires on its own when no update is needed, and after the update
        // callback when one is.
        assertEquals("update url;stop;", check(true, "4.0.0", true));
    }
}
