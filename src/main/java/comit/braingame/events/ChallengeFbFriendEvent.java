/*
 * Carries a user and a match type together as one event object; the user can be replaced after
 * construction, while the match type is fixed once the constructor sets it.
 */
package comit.braingame.events;

import comit.braingame.model.MatchType;
import comit.braingame.model.User;

public class ChallengeFbFriendEvent {

    private User fbFriendUser;
    private MatchType matchType;

    public ChallengeFbFriendEvent(User fbFriendUser, MatchType matchType) {
        this.fbFriendUser = fbFriendUser;
        this.matchType = matchType;
    }

    public User getFbFriendUser() {
        return fbFriendUser;
    }

    public void setFbFriendUser(User fbFriendUser) {
        this.fbFriendUser = fbFriendUser;
    }

    public MatchType getMatchType() {
        return matchType;
    }
}
