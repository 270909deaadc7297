// Stand-in for the Google Mobile Ads executors (an ad service, not rebuilt): a is a background
// thread, b the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class iw {
    public static final Executor a = runnable -> new Thread(runnable).start();
    public static final Executor b = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
