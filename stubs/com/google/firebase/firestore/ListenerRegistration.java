// Stand-in for Firestore's handle on a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
