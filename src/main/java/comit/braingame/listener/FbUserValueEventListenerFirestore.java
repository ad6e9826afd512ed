/*
 * Watches a Firestore query for a friend's status documents and posts an OnlineStatusEvent on the
 * default EventBus when the incoming status differs from the one held in the stored User. The User
 * given to the constructor or setter is the baseline for the comparison, and onEvent never updates
 * it, so each later snapshot with a different status posts again.
 */
package comit.braingame.listener;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import comit.braingame.events.OnlineStatusEvent;
import comit.braingame.model.User;
import comit.braingame.model.UserStatusChangeEvent;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

public class FbUserValueEventListenerFirestore implements EventListener<QuerySnapshot> {
    /**
     * Baseline friend; it and its status must be non-null before onEvent runs, because equals is
     * called on that status.
     */
    private User userFriend;

    public FbUserValueEventListenerFirestore(User user) {
        this.userFriend = user;
    }
    public User getUserFriend() {
        return userFriend;
    }

    public void setUserFriend(User user) {
        this.userFriend = user;
    }

    @Override
    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException exception) {
        if (snapshot != null && !snapshot.isEmpty()) {
            UserStatusChangeEvent userStatusChangeEvent
                    = snapshot.getDocumentChanges().get(0).getDocument().toObject(UserStatusChangeEvent.class);
            String oldFriendStatus = userFriend.getStatus();
            String newFriendStatus = userStatusChangeEvent.getStatus();
            // Example: a stored "A" and an incoming "B" post an event carrying "B", while equal
            // strings post nothing.
            boolean isStatusOfFriendChanged = !oldFriendStatus.equals(newFriendStatus);
            if (isStatusOfFriendChanged) {
                EventBus.getDefault().post(new OnlineStatusEvent(userFriend, newFriendStatus));
            }
        }
    }
}
