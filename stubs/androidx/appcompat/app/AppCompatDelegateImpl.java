// Stand-in for AndroidX AppCompat's delegate (not served here): holds the host, the action bar and
// the window callback; invalidateOptionsMenu() installs the toolbar held by the window callback as
// the activity's action bar and rebuilds the options menu.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public final class AppCompatDelegateImpl {
    public final Object mHost;
    public final AppCompatWindowCallback mAppCompatWindowCallback = new AppCompatWindowCallback();
    public ActionBar mActionBar;
    public Object mMenuInflater;
    public CharSequence mTitle;

    public AppCompatDelegateImpl(Object host) {
        this.mHost = host;
    }

    /** Ensures the decor: the title is taken from the host activity. */
    public void initWindowDecorActionBar() {
        if (mTitle == null && mHost instanceof Activity) {
            mTitle = ((Activity) mHost).getTitle();
        }
    }

    /** Invalidates the options menu, after installing the toolbar action bar, if any. */
    public void invalidateOptionsMenu() {
        if (mHost instanceof Activity) {
            Activity activity = (Activity) mHost;
            Object toolbar = mAppCompatWindowCallback.mActionBarCallback;
            activity.setActionBar(toolbar instanceof Toolbar ? (Toolbar) toolbar : null);
            activity.invalidateOptionsMenu();
        }
    }

    /** The window callback; its action bar callback is the toolbar that the options menu goes to. */
    public static final class AppCompatWindowCallback {
        public Object mActionBarCallback;
    }
}
