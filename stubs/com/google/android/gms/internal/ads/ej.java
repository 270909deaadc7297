// Stand-in for the Google Mobile Ads flag loader (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ej {
    public static final dk a8 = new dk(Boolean.FALSE);

    /** Loads the flags; the stand-in's flags are fixed. */
    public static void b(Context context) {
    }
}
