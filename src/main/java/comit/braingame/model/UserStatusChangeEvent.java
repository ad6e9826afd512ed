/*
 * Carries one status string, null after the empty constructor and otherwise the one passed in;
 * getStatus reads it and no method changes it afterwards.
 */
package comit.braingame.model;

/**
 * The users/{uid}/userStatusChangeEvent/status document: the user's latest status.
 */
public class UserStatusChangeEvent {

    private String status;

    public UserStatusChangeEvent() {
    }

    public UserStatusChangeEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
