// Stand-in for AndroidX MultiDex: the runtimes here load every class from the class path, so there
// is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
