// Stand-in for FirebaseRemoteConfig of the older API (Firebase, not rebuilt). It also holds the
// stand-in server that both remote-config APIs fetch from: empty, so fetches fail, until values
// are published.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static final Map<String, String> server = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    /** Replaces the values the stand-in server serves; an empty map makes fetches fail again. */
    public static synchronized void publishServerValues(Map<String, String> values) {
        server.clear();
        server.putAll(values);
    }

    /** The published values, or null while nothing is published. */
    public static synchronized Map<String, String> serverValues() {
        return server.isEmpty() ? null : new HashMap<>(server);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** setConfigSettings */
    public void k(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** getInfo */
    public Info d() {
        return new Info();
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        Map<String, String> values = serverValues();
        if (values == null) {
            return Tasks.forException(new IllegalStateException("Fetch failed: the server has no values."));
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** activateFetched */
    public boolean a() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.get(key));
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public final class Info {
        /** getConfigSettings */
        public FirebaseRemoteConfigSettings a() {
            return settings;
        }
    }
}
