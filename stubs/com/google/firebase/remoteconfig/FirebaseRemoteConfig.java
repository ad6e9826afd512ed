// Stand-in for Firebase Remote Config: no network. What the config's server would publish is set only by
// FirebaseRemoteConfig.publish(values) (a test's or a try's own call); with nothing published a fetch brings nothing new.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private static Map<String, String> published = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces what the server publishes; the app sees it after its next fetch and activate. */
    public static void publish(Map<String, Object> values) {
        published = strings(values);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultValues) {
        defaults.putAll(strings(defaultValues));
        return completeLater(null);
    }

    /**
     * Takes the published values on every call, unlike Remote Config, which throttles fetches by a
     * minimum interval of twelve hours by default.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean changed = !published.equals(active);
            active = new HashMap<>(published);
            source.setResult(changed);
        });
        return source.getTask();
    }

    /** Only fetchAndActivate fetches, so there is never a fetched config waiting here. */
    public Task<Boolean> activate() {
        return completeLater(false);
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case reads as true here, while Remote Config also takes values such
        // as "1", "yes" and "on".
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    private static <T> Task<T> completeLater(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }

    private static Map<String, String> strings(Map<String, Object> values) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return strings;
    }
}
