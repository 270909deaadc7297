// Stand-in for a Google Mobile Ads flag (an ad service, not rebuilt): initialising on a background
// or UI executor is off, so initialisation runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class AdsFlag<T> {
    public static final AdsFlag<Boolean> INIT_ON_BACKGROUND = new AdsFlag<>(Boolean.FALSE);
    public static final AdsFlag<Boolean> INIT_ON_UI_THREAD = new AdsFlag<>(Boolean.FALSE);

    private final T value;

    public AdsFlag(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
