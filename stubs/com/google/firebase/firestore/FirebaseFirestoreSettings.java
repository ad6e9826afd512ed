// Stand-in for Firestore's settings: the in-memory store has nothing to configure.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {

    public static final class Builder {

        public Builder setTimestampsInSnapshotsEnabled(boolean enabled) {
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
