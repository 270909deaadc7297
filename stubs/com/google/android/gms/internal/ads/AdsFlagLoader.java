// Stand-in for the Google Mobile Ads flag loader (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlagLoader {
    public static final AdsFlag<Boolean> INIT_ON_EXECUTOR = new AdsFlag<>(Boolean.FALSE);

    /** Loads the flags; the stand-in's flags are fixed. */
    public static void load(Context context) {
    }
}
