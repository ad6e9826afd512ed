/*
 * Decides from Firebase Remote Config values whether the installed app must be updated or must
 * stop being used, and reports the outcome to a listener. A Builder gathers the context and the
 * listener; check() reads the flags, compares the forced version with the installed version name,
 * and calls the matching listener method. The remote values are read from
 * FirebaseRemoteConfig.getInstance() as they stand when check() runs.
 */
package comit.braingame.general;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ForceUpdateChecker {

    private static final String TAG = ForceUpdateChecker.class.getSimpleName();

    /**
     * Names of the Remote Config parameters read by check().
     */
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_LAST_FORCE_VERSION = "force_update_last_force_version";
    public static final String KEY_UPDATE_URL = "force_update_google_play_url";
    public static final String KEY_FORCE_STOP_USING_APP = "force_stop_using_app";

    private Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    public static Builder with(Context context) {
        return new Builder(context);
    }



    /**
     * A single check can call both onUpdateNeeded and onForceStopUsingAppFromServer;
     * onUpdateNotNeeded is called only when neither of them was.
     */
    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
        void onUpdateNotNeeded();
        void onForceStopUsingAppFromServer();
    }

    public static class Builder {

        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Builds and runs the check in one step, returning the checker so it can be run again
         * later.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    /**
     * The update branch and the force-stop branch are evaluated independently, so the stop flag
     * applies even when no update is required.
     */
    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        boolean updateNotNeeded = true;
        if (remoteConfig.getBoolean(ForceUpdateChecker.KEY_UPDATE_REQUIRED)) {
            String lastForceVersion = remoteConfig.getString(ForceUpdateChecker.KEY_LAST_FORCE_VERSION);
            String currentVersion = getAppVersion(context);
            String updateUrl = remoteConfig.getString(KEY_UPDATE_URL);
            // The forced version must be strictly higher than the installed one; an equal version
            // does not count as needing an update.
            if (isHigherForceVersion(lastForceVersion,currentVersion)) {
                // With no listener the flag stays true, but the final call below is also skipped,
                // so nothing is reported.
                if (onUpdateNeededListener != null) {
                    updateNotNeeded = false;
                    onUpdateNeededListener.onUpdateNeeded(updateUrl);
                }
            }
        }
            //Our application is shut down
        if (remoteConfig.getBoolean(ForceUpdateChecker.KEY_FORCE_STOP_USING_APP)) {
            updateNotNeeded = false;
            if (onUpdateNeededListener != null)
                onUpdateNeededListener.onForceStopUsingAppFromServer();
        }

        if (updateNotNeeded && onUpdateNeededListener != null) {
            onUpdateNeededListener.onUpdateNotNeeded();
        }
    }

    //regular expression - returns the version name without letters and dashes
    private String getAppVersion(Context context) {
        String result = "";

        try {
            // Reads the installed version name and removes letters and dashes, so "1.4-debug"
            // becomes "1.4".
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the empty string is returned.
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Compares dot-separated parts numerically from the left, a missing part counting as 0: "1.10"
     * against "1.9" and "2.0.1" against "2.0" are higher, and equal parts are not. A non-numeric
     * part throws NumberFormatException.
     */
    private boolean isHigherForceVersion(String lastForceVersion, String currentVersion) {
        // split takes a regular expression, so the dot has to be escaped to split on a literal
        // ".".
        String[] versionsWi = lastForceVersion.split("\\.");
        String[] versionsDev = currentVersion.split("\\.");

        boolean greaterThiCurrent = false;
        // Every part of the forced version is compared.
        int len = versionsWi.length;

        // Only as many parts as the forced version has are compared, so extra parts in the
        // installed version are ignored: "2.0" against "2.0.1" compares 2 with 2 and 0 with 0,
        // then returns false.
        for(int i=0; i<len; i++){
            int dev = i < versionsDev.length ? Integer.parseInt(versionsDev[i]) : 0;
            if(Integer.parseInt(versionsWi[i]) > dev){
                greaterThiCurrent = true;
                break;
            }
            else if(Integer.parseInt(versionsWi[i]) < dev){
                greaterThiCurrent = false;
                break;
            }
        }
        //If the same version do not force update
        return greaterThiCurrent;

    }
}
