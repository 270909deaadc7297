// Stand-in for the Google Mobile Ads flag registry (an ad service, not rebuilt): every flag reads
// its default value.
package ads;

import com.google.android.gms.internal.ads.AdsFlag;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Reader reader = new Reader();

    public static final class Reader {
        public <T> T read(AdsFlag<T> flag) {
            return flag.get();
        }
    }
}
