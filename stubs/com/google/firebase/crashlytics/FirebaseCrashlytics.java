// Stand-in for Firebase Crashlytics (Firebase, not rebuilt): reports are logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** Records a non-fatal exception. */
    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal: " + throwable, throwable);
    }
}
