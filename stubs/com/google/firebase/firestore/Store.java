// Stand-in for Firestore's backend and local cache: one in-memory document tree for the process, snapshot
// listeners served on the main looper, and objects mapped by Firestore's bean rules through Jackson.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Store {

    interface Write {
        void apply(Map<String, Map<String, Object>> docs) throws FirebaseFirestoreException;
    }

    /**
     * Timestamps, Dates and FieldValues pass through Jackson untouched (a Date as a Timestamp).
     */
    private static final JsonSerializer<Object> EMBEDDED = new JsonSerializer<Object>() {
        @Override
        public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeEmbeddedObject(value instanceof Date ? new Timestamp((Date) value) : value);
        }
    };

    private static final JsonSerializer<Object> SERVER_TIMESTAMP = new JsonSerializer<Object>() {
        @Override
        public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            gen.writeEmbeddedObject(Timestamp.now());
        }
    };

    // Declared after the serializers: the mapper below needs them at class initialisation.
    static final Store INSTANCE = new Store();

    /**
     * Firestore's rules: public getters (every one is written), setters, public fields, and a private or final
     * field named like a getter; @Exclude on a method or public field; unknown fields ignored; whole numbers as Long.
     */
    private final ObjectMapper mapper = JsonMapper.builder()
            .disable(MapperFeature.USE_GETTERS_AS_SETTERS)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .enable(DeserializationFeature.USE_LONG_FOR_INTS)
            .annotationIntrospector(new JacksonAnnotationIntrospector() {
                @Override
                public boolean hasIgnoreMarker(AnnotatedMember member) {
                    return member.hasAnnotation(Exclude.class)
                            && (!(member instanceof AnnotatedField) || Modifier.isPublic(member.getMember().getModifiers()));
                }

                @Override
                public Object findNullSerializer(Annotated annotated) {
                    return annotated.hasAnnotation(ServerTimestamp.class) ? SERVER_TIMESTAMP : null;
                }
            })
            .addModule(new SimpleModule()
                    .addSerializer(Timestamp.class, EMBEDDED)
                    .addSerializer(Date.class, EMBEDDED)
                    .addSerializer(FieldValue.class, EMBEDDED)
                    .addDeserializer(Timestamp.class, new JsonDeserializer<Timestamp>() {
                        @Override
                        public Timestamp deserialize(JsonParser p, DeserializationContext context) throws IOException {
                            return (Timestamp) p.getEmbeddedObject();
                        }
                    })
                    .addDeserializer(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonParser p, DeserializationContext context) throws IOException {
                            return ((Timestamp) p.getEmbeddedObject()).toDate();
                        }
                    }))
            .build();

    /**
     * Document data by full path ("users/u1", "users/u1/single_games/g1"); a write replaces the map.
     */
    TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    /**
     * A value as a plain tree of Map, List, Long, Double, String, Boolean and Timestamp (FieldValues kept).
     */
    Object toTree(Object value) {
        return mapper.convertValue(Collections.singletonMap("v", value), Map.class).get("v");
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> toDocument(Object data) {
        // Data that is not object-like, such as a String, passes unchecked here; Firestore's set
        // throws IllegalArgumentException for it.
        return (Map<String, Object>) resolve(toTree(data), null);
    }

    <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return mapper.convertValue(data, valueType);
    }

    @SuppressWarnings("unchecked")
    static Object resolve(Object value, Object old) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(old);
        }
        // Only maps are walked, so a FieldValue inside a list is stored as is; Firestore rejects
        // FieldValues inside arrays with IllegalArgumentException.
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                entry.setValue(resolve(entry.getValue(), null));
            }
        }
        return value;
    }

    DocumentSnapshot snapshot(DocumentReference document) {
        return new DocumentSnapshot(document, docs.get(document.path));
    }

    /**
     * Applies all the writes or none, then tells the listeners whose result changed.
     */
    Task<Void> commit(List<Write> writes) {
        TreeMap<String, Map<String, Object>> next = new TreeMap<>(docs);
        try {
            for (Write write : writes) {
                write.apply(next);
            }
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        docs = next;
        for (Watch watch : new ArrayList<>(watches)) {
            watch.check();
        }
        // The task is already complete on return; Firestore's write task completes only once the
        // backend acknowledges the write.
        return Tasks.forResult(null);
    }

    /**
     * target is a DocumentReference or a Query; the first event carries the current state.
     */
    @SuppressWarnings("unchecked")
    ListenerRegistration watch(Object target, EventListener<?> listener) {
        Watch watch = new Watch(target, (EventListener<Object>) listener);
        watches.add(watch);
        watch.check();
        return watch;
    }

    private final class Watch implements ListenerRegistration {

        private final Object target;
        private final EventListener<Object> listener;
        private Object last;
        private boolean removed;

        Watch(Object target, EventListener<Object> listener) {
            this.target = target;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        void check() {
            Object current = target instanceof Query ? ((Query) target).run() : snapshot((DocumentReference) target);
            if (current.equals(last)) {
                return;
            }
            Object event = target instanceof Query ? new QuerySnapshot(last == null
                    ? Collections.emptyList() : (List<QueryDocumentSnapshot>) last, (List<QueryDocumentSnapshot>) current) : current;
            last = current;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    // The error is always null here; Firestore can pass an exception, such as for
                    // denied permissions, after which the listener gets no more events.
                    listener.onEvent(event, null);
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            watches.remove(this);
        }
    }
}
