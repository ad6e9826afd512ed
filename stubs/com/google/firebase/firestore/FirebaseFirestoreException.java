// Stand-in for Firestore's checked exception; here only a failed update of a missing document raises it.
package com.google.firebase.firestore;

/**
 * There is no getCode() here, unlike Firestore's exception, which carries a Code.
 */
public class FirebaseFirestoreException extends Exception {

    FirebaseFirestoreException(String message) {
        super(message);
    }
}
