// Stand-in for Firestore's Query over the in-memory Store: equality filters, one order, a limit; default order is by id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final String path;
    private Map<String, Object> filters = new LinkedHashMap<>();
    private String orderField;
    private Direction direction = Direction.ASCENDING;
    private long limit = Long.MAX_VALUE;

    Query(String path) {
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(path);
        query.filters = new LinkedHashMap<>(filters);
        query.orderField = orderField;
        query.direction = direction;
        query.limit = limit;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        // A second filter on the same field replaces the first here; Firestore keeps both, so
        // differing values match nothing.
        query.filters.put(field, Store.INSTANCE.toTree(value));
        return query;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        // A later orderBy replaces the earlier one here; Firestore adds it as a further sort key.
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    public Query limit(long limit) {
        Query query = copy();
        // There is no check here; Firestore throws IllegalArgumentException for a limit below 1.
        query.limit = limit;
        return query;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(Collections.emptyList(), run()));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return Store.INSTANCE.watch(this, listener);
    }

    /**
     * The documents directly in this collection that match, in query order; without the ordered field a document drops out.
     */
    List<QueryDocumentSnapshot> run() {
        String prefix = path + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : Store.INSTANCE.docs.subMap(prefix, prefix + '\uffff').entrySet()) {
            QueryDocumentSnapshot document = new QueryDocumentSnapshot(new DocumentReference(entry.getKey()), entry.getValue());
            boolean matches = entry.getKey().indexOf('/', prefix.length()) < 0
                    && (orderField == null || document.get(orderField) != null);
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                matches &= Objects.equals(document.get(filter.getKey()), filter.getValue());
            }
            if (matches) {
                result.add(document);
            }
        }
        if (orderField != null) {
            Comparator<DocumentSnapshot> order = (a, b) -> compare(a.get(orderField), b.get(orderField));
            order = order.thenComparing(DocumentSnapshot::getId);
            result.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        return result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (rank(a) != rank(b)) {
            return Integer.compare(rank(a), rank(b));
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof Comparable ? ((Comparable<Object>) a).compareTo(b) : 0;
    }

    private static int rank(Object value) {
        // Types other than booleans, numbers, timestamps and strings all share rank 4 and tie
        // unless they are Comparable; Firestore also orders bytes, references, geopoints, arrays
        // and maps.
        return value instanceof Boolean ? 0 : value instanceof Number ? 1 : value instanceof Timestamp ? 2 : value instanceof String ? 3 : 4;
    }
}
