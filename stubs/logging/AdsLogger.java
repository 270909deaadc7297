// Stand-in for the Google Mobile Ads logger (an ad service, not rebuilt).
package logging;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
