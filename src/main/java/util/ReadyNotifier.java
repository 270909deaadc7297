package util;

import android.util.Log;

/**
 * Signals that the ads SDK is ready.
 */
public final class ReadyNotifier {
    public static volatile boolean ready;

    public static void notifyReady() {
        ready = true;
        Log.d("ReadyNotifier", "Ads ready");
    }
}
