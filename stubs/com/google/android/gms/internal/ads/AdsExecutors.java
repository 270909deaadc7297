// Stand-in for the Google Mobile Ads executors (an ad service, not rebuilt): a background thread
// and the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor BACKGROUND = runnable -> new Thread(runnable).start();
    public static final Executor UI_THREAD = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
