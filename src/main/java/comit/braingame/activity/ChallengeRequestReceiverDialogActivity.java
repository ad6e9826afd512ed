/*
 * Shows one incoming challenge and ends it by accepting or rejecting, while watching the request
 * document for the sender's changes. onCreate reads the request from the intent, injects the
 * current user, builds the reference to that user's single request document, fills the card, and
 * only then registers the snapshot listener. The listener is kept in a field and removed in
 * onDestroy. Accepting, rejecting and the listener's close all end in finish(), so onDestroy
 * always follows.
 */
package comit.braingame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import comit.braingame.R;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.connectingPlayers.FriendPlayerConnectionActivity;
import comit.braingame.customView.PlayerCardView;
import comit.braingame.general.Match;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import javax.inject.Inject;

/**
 * Shown to the receiver of a challenge (extra "CHALLENGE_REQUEST"): who challenges and the match
 * type. Accepting makes the receiver the away player and opens the connection screen, where the
 * receiver creates the match. Rejecting writes "reject", which the sender waits for. The screen
 * closes by itself when the sender cancels, times out or the request is deleted.
 */
public class ChallengeRequestReceiverDialogActivity extends BaseActivity {

    @BindView(R.id.challengerPCV)
    PlayerCardView challengerPCV;
    @BindView(R.id.matchTypeNameTV)
    TextView matchTypeNameTV;
    @BindView(R.id.matchCoinsEntryTV)
    TextView matchCoinsEntryTV;
    @BindView(R.id.acceptTV)
    TextView acceptTV;
    @BindView(R.id.rejectTV)
    TextView rejectTV;
    /**
     * Set by ChallengeRequestReceiverDialogActivity_MembersInjector inside
     * resolveDaggerDependencyInjection, and null before that call.
     */
    @Inject
    User currentUser;
    /**
     * Read by populateChallengeRequest and by both buttons, so it must hold a value before any of
     * them run.
     */
    private ChallengeRequest challengeRequest;
    /**
     * The same document is listened to here and written by rejectChallenge.
     */
    private DocumentReference challengeRequestReference;
    private ListenerRegistration challengeRequestListenerRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_request_receiver_dialog);
        ButterKnife.bind(this);
        // Must run before the document reference is built below, because that path needs
        // currentUser.getId().
        resolveDaggerDependencyInjection();
        // A touch outside the dialog-styled window does not finish the screen. Only the buttons or
        // the listener's close end it.
        setFinishOnTouchOutside(false);

        // The extra must be present: populateChallengeRequest dereferences it right away in
        // onCreate.
        challengeRequest = (ChallengeRequest) getIntent().getSerializableExtra("CHALLENGE_REQUEST");
        // The document id is fixed, so each user has at most one request document at
        // users/<id>/challenge_request.
        challengeRequestReference = FirebaseFirestore.getInstance().collection("users")
                .document(currentUser.getId()).collection("challenge_request")
                .document("challenge_request_item");

        populateChallengeRequest();
        // Firestore delivers the current state as the first snapshot, so a request that was
        // already cancelled or deleted closes the screen at once.
        listenChallengeRequestStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops snapshots from calling finish() on a screen that is already
        // gone.
        if (challengeRequestListenerRegistration != null)
            challengeRequestListenerRegistration.remove();
    }

    @OnClick(R.id.acceptTV)
    public void acceptChallenge() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        AnimationUtility.onClickViewAnimation(acceptTV);
        MatchType matchType = challengeRequest.getMatchType();
        // The receiver is always the away player. The side also stops the connection screen from
        // starting the sender's countdown.
        currentUser.setSide("away");
        // The shared Match instance is filled before the connection screen starts, so it is ready
        // when that screen opens.
        Match.getInstance().init(challengeRequest.getSenderUser(), currentUser, "away", matchType);

        Intent intent = new Intent(this, FriendPlayerConnectionActivity.class);
        intent.putExtra("MATCH_TYPE", matchType);
        startActivity(intent);
        // finish() also triggers onDestroy, which detaches the listener, so the sender's later
        // deletion of the request cannot reach this screen.
        finish();
    }

    @OnClick(R.id.rejectTV)
    public void rejectChallenge() {
        SoundUtils.getInstance().playSound(R.raw.click, this);
        AnimationUtility.onClickViewAnimation(rejectTV);
        // The write goes through FirebaseUtilities, and the screen closes without waiting for it
        // to complete.
        FirebaseUtilities.updateChallengeRequestStatus(currentUser.getId(), challengeRequestReference, "reject");
        finish();
    }

    private void populateChallengeRequest() {
        User senderUser = challengeRequest.getSenderUser();
        // As on the connection screen: guests get the purple avatar and their own name.
        if (!senderUser.isGuest()) {
            challengerPCV.setProfileIcon(senderUser, this);
            challengerPCV.setName(senderUser.getFacebookData().getFirstName());
        } else {
            challengerPCV.setProfileIcon(ContextCompat.getDrawable(this, R.drawable.profile_purple_avatar));
            challengerPCV.setName(senderUser.getName());
        }
        // The indicator shows the level number, and the icon is chosen from the same level object.
        challengerPCV.setLevelIndicatorValue(senderUser.getLevel().getNumber());
        challengerPCV.setLevelIcon(senderUser.getLevel(), this);

        MatchType matchType = challengeRequest.getMatchType();
        matchTypeNameTV.setText(matchType.getName());
        // challenge_request_entry is a format string whose one placeholder takes the match type's
        // entry value.
        matchCoinsEntryTV.setText(String.format(getString(R.string.challenge_request_entry), matchType.getMatchCoinsEntry()));
    }

    /**
     * The sender marks a request "cancel" or "time_up" and then deletes it. Either closes this
     * screen. Errors (a null snapshot) are ignored.
     */
    private void listenChallengeRequestStatus() {
        challengeRequestListenerRegistration = challengeRequestReference.addSnapshotListener((documentSnapshot, e) -> {
            if (documentSnapshot != null) {
                ChallengeRequest request = documentSnapshot.toObject(ChallengeRequest.class);
                // A deleted document converts to null and also closes the screen. Any other status
                // leaves it open.
                if (request == null || request.getStatus().equals("cancel")
                        || request.getStatus().equals("time_up")) {
                    finish();
                }
            }
        });
    }

    private void resolveDaggerDependencyInjection() {
        // Fills currentUser through the application's userComponent.
        getBrainApplication().userComponent()
                .inject(this);
    }
}
