// Stand-in for FirebaseRemoteConfig (Firebase, not rebuilt): the calls of its older API, and the
// executor and fetch handler that the newer API's fetch-and-activate chain reads. It also holds the
// stand-in server that both APIs fetch from: empty, so fetches fail, until values are published.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfig {
    private static final Map<String, String> server = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    public final Executor executor = Runnable::run;
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    Map<String, String> active = new HashMap<>();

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

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Info getInfo() {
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

    public boolean activateFetched() {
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
        public FirebaseRemoteConfigSettings getConfigSettings() {
            return settings;
        }
    }
}
