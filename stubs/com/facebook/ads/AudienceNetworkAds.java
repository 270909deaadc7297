// Stand-in for Meta Audience Network (an ad service, not rebuilt): records that it was started.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {
    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
        Log.d("AudienceNetworkAds", "initialized");
    }
}
