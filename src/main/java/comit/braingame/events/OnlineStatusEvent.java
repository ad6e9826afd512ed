/*
 * An immutable carrier: the constructor fixes both values and they are only read back, since there
 * are no setters.
 */
package comit.braingame.events;

import comit.braingame.model.User;

/**
 * Event telling that a Facebook friend's online status changed to status.
 */
public class OnlineStatusEvent {

    private User facebookFrienUser;
    /**
     * Stored as given; the class neither checks nor limits the value.
     */
    private String status;

    public OnlineStatusEvent(User facebookFrienUser, String status) {
        this.facebookFrienUser = facebookFrienUser;
        this.status = status;
    }

    public User getFacebookFrienUser() {
        return facebookFrienUser;
    }

    public String getStatus() {
        return status;
    }
}
