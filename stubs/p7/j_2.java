// Stand-in for Firebase Remote Config's component (Firebase, not rebuilt).
package p7;

public final class j_2 {
    private c_2 defaultConfig;

    /** The default remote config. */
    public synchronized c_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new c_2();
        }
        return defaultConfig;
    }
}
