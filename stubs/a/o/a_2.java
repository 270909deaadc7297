// Stand-in for AndroidX MultiDex (not served here): the runtimes here load every dex file, so
// there is nothing to install.
package a.o;

import android.content.Context;

public final class a_2 {
    /** install */
    public static void k(Context context) {
    }
}
