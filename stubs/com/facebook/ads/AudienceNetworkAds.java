// Stand-in for Meta Audience Network (an ad service, not rebuilt): logs that it was started.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialized");
    }
}
