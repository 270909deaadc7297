// Stand-in for Firebase Crashlytics (Firebase, not rebuilt): reports are logged.
package q6;

import android.util.Log;

public final class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    /** Records a non-fatal exception. */
    public void b(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal: " + throwable, throwable);
    }
}
