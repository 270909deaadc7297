// Stand-in for Firebase Remote Config's set-settings call (Firebase, not rebuilt): kind 0 stores
// the minimum fetch interval in the fetch metadata.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class SetConfigSettings implements Callable<Object> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettings(FirebaseRemoteConfig config, int kind, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.fetchHandler.frcMetadata.metadata.putLong("minimum_fetch_interval_in_seconds",
                settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
