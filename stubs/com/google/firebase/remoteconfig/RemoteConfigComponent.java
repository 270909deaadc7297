// Stand-in for Firebase Remote Config's component (Firebase, not rebuilt).
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
