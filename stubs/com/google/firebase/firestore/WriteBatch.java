// Stand-in for Firestore's WriteBatch: the writes are applied together at commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {

    private final List<Store.Write> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(document.setWrite(data));
        return this;
    }

    /**
     * Reusable after commit here, unlike Firestore, which then throws.
     */
    public Task<Void> commit() {
        return Store.INSTANCE.commit(writes);
    }
}
