// Stand-in for AndroidX AppCompat's delegate (not served here): holds the host, the action bar
// (C) and the window callback (A); c() installs the toolbar held in A as the activity's action bar
// and rebuilds the options menu.
package e;

import android.app.Activity;
import android.widget.Toolbar;

import a5.h5_2;

public final class c0_2 {
    public final Object x;
    public final Callback A = new Callback();
    public h5_2 C;
    public Object D;
    public CharSequence E;

    public c0_2(Object host) {
        this.x = host;
    }

    /** Ensures the decor: the title is taken from the host activity. */
    public void A() {
        if (E == null && x instanceof Activity) {
            E = ((Activity) x).getTitle();
        }
    }

    /** Invalidates the options menu, after installing the toolbar action bar, if any. */
    public void c() {
        if (x instanceof Activity) {
            Activity activity = (Activity) x;
            activity.setActionBar(A.w instanceof Toolbar ? (Toolbar) A.w : null);
            activity.invalidateOptionsMenu();
        }
    }

    /** The window callback; w is the toolbar that the action bar's menu goes to. */
    public static final class Callback {
        public Object w;
    }
}
