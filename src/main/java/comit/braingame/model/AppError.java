/*
 * Describes one app error for storage: where in the app it happened, its message, the signed-in
 * user's id and the build's version name, all filled in at construction. The user id is null when
 * nobody is signed in. @ServerTimestamp lets Firestore set the timestamp when the object is
 * written while the field is still null.
 */
package comit.braingame.model;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.ServerTimestamp;

import comit.braingame.BuildConfig;

import java.util.Date;

public class AppError {

    private String userId;
    private String appVersion;
    private String placeInApp;
    private String message;
    @ServerTimestamp
    private Date timestamp;

    public AppError(String placeInApp, String message) {
        this.placeInApp = placeInApp;
        this.message = message;
        this.userId = FirebaseAuth.getInstance().getUid();

        appVersion = BuildConfig.VERSION_NAME;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlaceInApp() {
        return placeInApp;
    }

    public String getMessage() {
        return message;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
