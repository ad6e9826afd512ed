/*
 * Static helpers that write player state to Firestore and return nothing to callers. They log
 * errors, stamp server times on the signed-in user's document, copy a status into the users and
 * available_players documents plus a status event, and change challenge-request statuses. When a
 * challenge-request update succeeds, updateChallengeRequestStatus passes the new state on to the
 * requesting player's user status. No method waits for or reports a write result, so failed writes
 * go unnoticed. The helpers that read the current uid need a signed-in Firebase user.
 */
package comit.braingame.Util;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import comit.braingame.constance.FBReference;
import comit.braingame.model.AppError;
import comit.braingame.model.UserStatusChangeEvent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseUtilities {

    public static void logAppErrorOnFirebase(String appErrorName, String errorMessage) {
        AppError error = new AppError(appErrorName, errorMessage);
        // add() creates a new auto-ID document on each call, so repeated errors become separate
        // entries.
        FirebaseFirestore.getInstance().collection("errors_from_app").add(error);
    }

    public static void writeTimestampOnFirebase(String path, String logVariableName) {
        // The document ID is the signed-in user's uid, and update() fails if that document does
        // not already exist.
        DocumentReference playerUserReference = FirebaseFirestore.getInstance().collection(path).document(FirebaseAuth.getInstance().getUid());
        Map<String, Object> timestampForLogging = new HashMap<>();
        // serverTimestamp stores the server's clock in the field rather than the device's.
        timestampForLogging.put(logVariableName, FieldValue.serverTimestamp());
        playerUserReference.update(timestampForLogging).addOnSuccessListener(aVoid -> Log.d("time_log", logVariableName));
    }

    public static void updateUserStatusesOnFirebase(String playerID, String userStatus) {
        DocumentReference currentPlayerUserDOC = FirebaseFirestore.getInstance().collection("users").document(playerID);
        DocumentReference playerDocReferenceInAvailablePlayers = FirebaseFirestore.getInstance().collection("available_players").document(playerID);

        Map<String, Object> userStatusMap = new HashMap<>();
        userStatusMap.put("status", userStatus);
        // The same map goes to both documents, and each update fails on its own if its document is
        // missing.
        currentPlayerUserDOC.update(userStatusMap);
        playerDocReferenceInAvailablePlayers.update(userStatusMap);

        // set() overwrites this single fixed document, so it only ever holds the latest status
        // event.
        currentPlayerUserDOC.collection("userStatusChangeEvent").document("status").set(new UserStatusChangeEvent(userStatus));

    }

    public static void removeCurrentPlayerFromAvailablePlayers() {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        // getCurrentUser() is null when nobody is signed in, so this needs a signed-in user.
        String currentPlayerID = FirebaseAuth.getInstance().getCurrentUser().getUid();
        firebaseFirestore.collection("available_players")
                .document(currentPlayerID)
                .delete();
    }

    public static void updateChallengeRequestStatus(String requestPlayerID, DocumentReference challengerRequestDocumentReference, String status) {
        Map<String, Object> requestStatusMap = new HashMap<>();
        requestStatusMap.put("status", status);
        // The user status changes only after the request update succeeds. The mapping is "pending"
        // to "pendingMatch", "accept" to "playing" and "reject" to "online"; any other status
        // updates the request only.
        challengerRequestDocumentReference.update(requestStatusMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    if (status.equals("pending")) {
                        FirebaseUtilities.updateUserStatusesOnFirebase(requestPlayerID, "pendingMatch");
                    } else if (status.equals("accept")) {
                        FirebaseUtilities.updateUserStatusesOnFirebase(requestPlayerID, "playing");
                    }
                    if (status.equals("reject")) {
                        FirebaseUtilities.updateUserStatusesOnFirebase(requestPlayerID, "online");
                    }
                }

            }
        });

    }

    public static void deleteChallengeRequestFromFirebase(String playerID) {
        CollectionReference challengerRequestCollectionReference;
        // Only the two fixed documents below are deleted; any other documents in challenge_request
        // stay.
        challengerRequestCollectionReference = FBReference.getInstance().getUserReferenceFIRESTORE(playerID).collection("challenge_request");
        challengerRequestCollectionReference.document("status").delete();
        challengerRequestCollectionReference.document("challenge_request_item").delete();
    }

    /**
     * For example, "scores.memory" becomes "scores.memory.current", a dotted path that Firestore
     * reads as a nested field.
     */
    public static String getCurrentGameResultFieldPath(String currentGameFieldNamePath){
        return currentGameFieldNamePath.concat(".current");
    }
}
