/*
 * A Firestore bean: the full constructor fills every field except matchId, and send() writes the
 * object whole through its getters. The no-argument constructor lets Firestore rebuild it when the
 * document is read back.
 */
package comit.braingame.model;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.io.Serializable;

/**
 * A challenge from senderUser to receiverUser, stored at
 * users/{receiver}/challenge_request/challenge_request_item, where the receiver's MainActivity
 * listens. status goes from "pending" to "accept" (with matchId), "reject", "cancel" or
 * "time_up". type is "RANDOM_OPPONENT" or "FB_FRIEND_OPPONENT".
 */
@IgnoreExtraProperties
public class ChallengeRequest implements Serializable {

    private User senderUser;
    private User receiverUser;
    private String type;
    private String status;
    /**
     * Empty until the receiver has created the match; it is written together with "accept".
     */
    private String matchId = "";
    private MatchType matchType;

    public ChallengeRequest() {
    }

    public ChallengeRequest(User senderUser, User receiverUser, String type, String status, MatchType matchType) {
        this.senderUser = senderUser;
        this.receiverUser = receiverUser;
        this.type = type;
        this.status = status;
        this.matchType = matchType;
    }

    /**
     * Writes the whole request over any earlier one of the receiver.
     */
    public void send(MatchType matchType) {
        // The matchType passed here replaces the one given to the constructor, so the stored
        // request carries this one.
        this.matchType = matchType;
        // set() replaces the whole document, so no field of an older request survives, matchId
        // included. The write runs in the background and send() returns without waiting.
        // receiverUser and its id must be non-null.
        FirebaseFirestore.getInstance().collection("users").document(receiverUser.getId())
                .collection("challenge_request").document("challenge_request_item").set(this);
    }

    public User getSenderUser() {
        return senderUser;
    }

    public User getReceiverUser() {
        return receiverUser;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getMatchId() {
        return matchId;
    }

    public MatchType getMatchType() {
        return matchType;
    }
}
