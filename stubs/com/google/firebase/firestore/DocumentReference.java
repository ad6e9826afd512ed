// Stand-in for Firestore's DocumentReference: a path into the in-memory Store; writes apply at once.
package com.google.firebase.firestore;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        // This reads memory at once and never fails; Firestore may go to the server and can fail,
        // for example offline with no cached copy.
        return Tasks.forResult(Store.INSTANCE.snapshot(this));
    }

    public Task<Void> set(Object data) {
        return Store.INSTANCE.commit(Collections.singletonList(setWrite(data)));
    }

    public Task<Void> update(Map<String, Object> data) {
        return Store.INSTANCE.commit(Collections.singletonList(updateWrite(data)));
    }

    public Task<Void> update(String field, Object value) {
        return update(Collections.singletonMap(field, value));
    }

    public Task<Void> delete() {
        return Store.INSTANCE.commit(Collections.singletonList(docs -> docs.remove(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return Store.INSTANCE.watch(this, listener);
    }

    /**
     * The listener is removed when the activity stops.
     */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        ListenerRegistration registration = addSnapshotListener(listener);
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                registration.remove();
            }
        });
        return registration;
    }

    Store.Write setWrite(Object data) {
        Map<String, Object> document = Store.INSTANCE.toDocument(data);
        return docs -> docs.put(path, document);
    }

    /**
     * Keys are dotted field paths; a missing document fails the write.
     */
    @SuppressWarnings("unchecked")
    Store.Write updateWrite(Map<String, Object> data) {
        Map<String, Object> values = (Map<String, Object>) Store.INSTANCE.toTree(data);
        return docs -> {
            if (docs.get(path) == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
            }
            Map<String, Object> document = new HashMap<>(docs.get(path));
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String[] keys = entry.getKey().split("\\.");
                Map<String, Object> parent = document;
                for (int i = 0; i < keys.length - 1; i++) {
                    Object child = parent.get(keys[i]);
                    Map<String, Object> copy = child instanceof Map ? new HashMap<>((Map<String, Object>) child) : new HashMap<>();
                    parent.put(keys[i], copy);
                    parent = copy;
                }
                String last = keys[keys.length - 1];
                parent.put(last, Store.resolve(entry.getValue(), parent.get(last)));
            }
            docs.put(path, document);
        };
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
