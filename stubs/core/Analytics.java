// Stand-in for Firebase Analytics (Firebase, not rebuilt): events are logged.
package core;

import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(Bundle params, String name) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }
}
