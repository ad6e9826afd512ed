// Stand-in for Firebase Auth: no network; uids are made on the device, the same Facebook token giving the same uid.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInAnonymously() {
        // This always makes a new uid, even when an anonymous user is already signed in; Firebase
        // returns that existing user instead.
        return signIn(new FirebaseUser(uid(UUID.randomUUID()), true));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        UUID fromToken = UUID.nameUUIDFromBytes(credential.token.getBytes(StandardCharsets.UTF_8));
        return signIn(new FirebaseUser(uid(fromToken), false));
    }

    private Task<AuthResult> signIn(final FirebaseUser user) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            currentUser = user;
            source.setResult(new AuthResult() {
            });
        });
        return source.getTask();
    }

    private static String uid(UUID uuid) {
        return uuid.toString().replace("-", "").substring(0, 28);
    }
}
