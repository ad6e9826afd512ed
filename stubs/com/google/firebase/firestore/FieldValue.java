// Stand-in for Firestore's FieldValue sentinels, resolved against the stored value when a write is applied.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {

    abstract Object apply(Object old);

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                // Uses the device clock when the write is applied; Firestore uses the backend's
                // commit time, shown as null in pending local snapshots by default.
                return Timestamp.now();
            }
        };
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue() {
            @Override
            @SuppressWarnings("unchecked")
            Object apply(Object old) {
                List<Object> list = old instanceof List ? new ArrayList<>((List<Object>) old) : new ArrayList<>();
                for (Object element : (List<Object>) Store.INSTANCE.toTree(Arrays.asList(elements))) {
                    if (!list.contains(element)) {
                        list.add(element);
                    }
                }
                return list;
            }
        };
    }
}
