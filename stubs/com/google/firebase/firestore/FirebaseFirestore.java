// Stand-in for Cloud Firestore's entry point: every instance works on the one in-memory Store of the process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored here; Firestore applies the settings and throws IllegalStateException if they are
     * set after the instance was first used.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    /**
     * Runs the function once (nothing else runs meanwhile) and applies its writes together only if it returns.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        Transaction transaction = new Transaction();
        TResult result;
        try {
            result = function.apply(transaction);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        Task<Void> commit = Store.INSTANCE.commit(transaction.writes);
        return commit.isSuccessful() ? Tasks.forResult(result) : Tasks.forException(commit.getException());
    }
}
