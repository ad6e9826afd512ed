// Stand-in for Firestore's QuerySnapshot: a query result and its changes since the listener's previous result.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes = new ArrayList<>();

    QuerySnapshot(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
        List<String> ids = new ArrayList<>();
        Set<String> kept = new HashSet<>();
        for (QueryDocumentSnapshot document : documents) {
            kept.add(document.getId());
        }
        for (QueryDocumentSnapshot document : before) {
            if (kept.contains(document.getId())) {
                ids.add(document.getId());
            } else {
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document, ids.size(), -1));
            }
        }
        for (int i = 0; i < documents.size(); i++) {
            QueryDocumentSnapshot document = documents.get(i);
            int index = ids.indexOf(document.getId());
            if (index < 0) {
                ids.add(i, document.getId());
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document, -1, i));
            } else if (index != i || !before.contains(document)) {
                ids.add(i, ids.remove(index));
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document, index, i));
            }
        }
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            objects.add(document.toObject(clazz));
        }
        return objects;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
