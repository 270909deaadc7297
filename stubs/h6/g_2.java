// Stand-in for FirebaseApp (Firebase, not rebuilt): the default app and its components (d).
package h6;

import p7.j_2;

public final class g_2 {
    private static g_2 instance;

    public final Components d = new Components();

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Checks that the app was not deleted; the stand-in's app never is. */
    public void a() {
    }

    public static final class Components {
        private final j_2 remoteConfigComponent = new j_2();

        public Object a(Class<?> type) {
            return type == j_2.class ? remoteConfigComponent : null;
        }
    }
}
