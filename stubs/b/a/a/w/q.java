// Stand-in for Volley's Volley helper (not served here).
package b.a.a.w;

import android.content.Context;

import b.a.a.o;

public final class q {
    /** newRequestQueue */
    public static o a(Context context) {
        return new o();
    }
}
