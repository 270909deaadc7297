// Stand-in for FirebaseApp (Firebase, not rebuilt): the default app and its components.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** Checks that the app was not deleted; the stand-in's app never is. */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

        public <T> T get(Class<T> type) {
            return type == RemoteConfigComponent.class ? type.cast(remoteConfigComponent) : null;
        }
    }
}
