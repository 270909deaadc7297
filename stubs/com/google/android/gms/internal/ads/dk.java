// Stand-in for a Google Mobile Ads flag (an ad service, not rebuilt): a and b (initialise on a
// background or UI executor) are off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class dk {
    public static final dk a = new dk(Boolean.FALSE);
    public static final dk b = new dk(Boolean.FALSE);

    private final Object value;

    public dk(Object value) {
        this.value = value;
    }

    public Object n() {
        return value;
    }
}
