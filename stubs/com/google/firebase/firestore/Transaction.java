// Stand-in for Firestore's Transaction: reads see the store as it is, writes wait for the function to return.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Transaction {

    final List<Store.Write> writes = new ArrayList<>();

    Transaction() {
    }

    /**
     * No check here that reads come before writes, unlike Firestore, which rejects a read after a
     * write.
     */
    public DocumentSnapshot get(DocumentReference document) throws FirebaseFirestoreException {
        return Store.INSTANCE.snapshot(document);
    }

    public Transaction update(DocumentReference document, Map<String, Object> data) {
        writes.add(document.updateWrite(data));
        return this;
    }

    public Transaction update(DocumentReference document, String field, Object value) {
        return update(document, Collections.singletonMap(field, value));
    }

    public interface Function<TResult> {

        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }
}
