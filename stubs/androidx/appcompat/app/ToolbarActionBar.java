// Stand-in for AndroidX AppCompat's ToolbarActionBar (not served here); its menu callback is the
// toolbar itself.
package androidx.appcompat.app;

import android.widget.Toolbar;

public final class ToolbarActionBar extends ActionBar {
    public final Toolbar mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title,
                            AppCompatDelegateImpl.AppCompatWindowCallback callback) {
        this.mMenuCallback = toolbar;
        toolbar.setTitle(title);
    }

    @Override
    public void onDestroy() {
        mMenuCallback.getMenu().clear();
    }
}
