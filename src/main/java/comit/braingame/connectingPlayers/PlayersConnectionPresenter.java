/*
 * Drives the Firestore side of a challenge between two users and reports each finished step to the
 * view. The receiver's side runs in steps that each need the previous result: the match singleton
 * is written as a new document in "matches", its games are then written under that match id, and
 * the receiver's challenge request document is updated to accept with the id. The sender's side
 * listens to that same challenge request document and tells the view once it turns to accept or
 * reject. Failed writes are not reported, so the view simply hears nothing.
 */
package comit.braingame.connectingPlayers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.WriteBatch;

import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.game.MatchResult;
import comit.braingame.general.Match;
import comit.braingame.model.ChallengeRequest;
import comit.braingame.model.Game;
import comit.braingame.model.MatchResultsGame;
import comit.braingame.model.User;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class PlayersConnectionPresenter implements ConnectionPlayerContract.Presenter {
    private User userThatSendChallengeRequest;
    private User userThatReceiveChallengeRequest;
    private ConnectionPlayerContract.View view;
    /**
     * Held so the snapshot listener can detach itself after a decision and can be removed when the
     * activity is destroyed.
     */
    private ListenerRegistration challengeListenerRegistration;
    private final CollectionReference matchCollectionReference = FirebaseFirestore.getInstance().collection("matches");


    public PlayersConnectionPresenter(User userThatSendChallengeRequest, User userThatReceiveChallengeRequest
            , ConnectionPlayerContract.View view) {

        this.view = view;
        this.userThatSendChallengeRequest = userThatSendChallengeRequest;
        this.userThatReceiveChallengeRequest = userThatReceiveChallengeRequest;
    }


    @Override
    public void addMatchToRemoteDatabaseByReceiver() {
        // Games are created on the singleton first because add serializes the whole singleton into
        // the new document.
        Match.getInstance().createGames();
        // add makes Firestore generate the document id, and that id is the matchId the other
        // receiver methods take.
        matchCollectionReference.add(Match.getInstance())
        .addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
            @Override public void onComplete(Task<DocumentReference> task) {
                if (task.isSuccessful()) {
                    String matchId = task.getResult().getId();
                    view.onMatchAddToRemoteDatabaseByReceiver(matchId);
                }
            }
        });
    }

    @Override
    public void addGamesToMatchToRemoteDatabaseByReceiver(final String matchId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // A batch commits every write together or none of them, so the view is notified only when
        // all games and match results are stored.
        WriteBatch batch = db.batch();

        // Each game is stored in the match's games subcollection under a document named by its
        // tag. That tag is the id MatchRemoteDatabaseLoader switches on when reading the games
        // back.
        for (Game game : Match.getInstance().getGames()) {
            if (game.getTag().equals("matchResultsGame")) {
                batch.set(matchCollectionReference.document(matchId).collection("games")
                        .document(game.getTag()), game);

                // Match results also go into a nested matchResults subcollection, numbered from 1
                // in list order: three results get ids 1, 2 and 3 and documents "1", "2" and "3".
                // setId changes the listed objects themselves, so their ids match the stored
                // document names.
                for (int i = 0; i < ((MatchResultsGame) game).getMatchResults().size(); i++) {
                    MatchResult mr = ((MatchResultsGame) game).getMatchResults().get(i);
                    mr.setId(i + 1);
                    batch.set(matchCollectionReference.document(matchId).collection("games")
                            .document(game.getTag())
                            .collection("matchResults")
                            .document(String.valueOf(mr.getId())), mr);

                    }
            } else {
                batch.set(matchCollectionReference.document(matchId).collection("games")
                        .document(game.getTag()), game);

            }
        }
        batch.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    view.onGamesAddToMatchOnRemoteDatabaseByReceiver(matchId);
                }
            }
        });
    }

    @Override public void senderListenChallengeRequestStatus() {
        // Watches the receiver's single challenge_request_item document. Firestore calls onEvent
        // with its current state on registration and again on every change.
        challengeListenerRegistration = FirebaseFirestore.getInstance().collection("users")
                .document(userThatReceiveChallengeRequest.getId()).collection("challenge_request")
                .document("challenge_request_item").addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                        // Errors and a missing document are ignored, leaving the listener
                        // registered for later changes.
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            ChallengeRequest request = documentSnapshot.toObject(ChallengeRequest.class);
                            // An accept counts only once a match id is present;
                            // receiverAcceptChallengeRequest writes status and matchId in one
                            // update, so both arrive in the same snapshot. After either outcome
                            // the listener removes itself, so the view hears about a decision
                            // once.
                            if (request.getStatus().equals("accept") && !request.getMatchId().isEmpty()) {
                                view.onChallengeRequestAcceptListenBySender(request);
                                challengeListenerRegistration.remove();
                            }
                            if (request.getStatus().equals("reject")) {
                                view.onChallengeRequestRejectListenBySender();
                                challengeListenerRegistration.remove();
                            }
                        }
                    }
                });
    }

    @Override
    public void receiverAcceptChallengeRequest(final String matchId) {
        final DocumentReference challengeReqDocumentReference = FirebaseFirestore.getInstance()
                .collection("users").document(userThatReceiveChallengeRequest.getId())
                .collection("challenge_request").document("challenge_request_item");
        // One update carrying both fields keeps the sender from seeing accept without the match
        // id.
        Map<String, Object> updateData = new HashMap<>();
        updateData.put("matchId", matchId);
        updateData.put("status", "accept");
        challengeReqDocumentReference.update(updateData)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Runs only after the update succeeds and before the view learns the
                            // match id. A failed update leaves the request unchanged and the view
                            // uninformed.
                            FirebaseUtilities.updateChallengeRequestStatus(userThatReceiveChallengeRequest.getId()
                                    ,challengeReqDocumentReference, "accept");
                            view.onChallengeRequestAcceptListenByReceiver(matchId);
                        }
                    }
                });
    }

    @Override
    public void onActivityDestroy() {
        // Null when listening was never started, as on the receiver's side.
        if (challengeListenerRegistration != null) challengeListenerRegistration.remove();
    }


}
