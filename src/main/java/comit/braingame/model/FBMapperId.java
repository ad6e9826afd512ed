/*
 * Pairs one Facebook id with one Firebase user id. There are no setters, and the no-argument
 * constructor leaves both fields null.
 */
package comit.braingame.model;

public class FBMapperId {

    private String facebookId;
    private String firebaseUid;

    public FBMapperId(){
    }

    public FBMapperId(String facebookId, String firebaseUid) {
        this.facebookId = facebookId;
        this.firebaseUid = firebaseUid;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFirebaseUid() {
        return firebaseUid;
    }
}
