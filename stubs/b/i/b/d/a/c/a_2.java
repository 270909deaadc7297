// Stand-in for Play Core's SplitCompat (not served here): the app ships no split APKs, so there
// is nothing to install.
package b.i.b.d.a.c;

import android.content.Context;

public final class a_2 {
    /** install */
    public static boolean g(Context context) {
        return true;
    }
}
