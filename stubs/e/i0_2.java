// Stand-in for AndroidX AppCompat's ToolbarActionBar (not served here).
package e;

import android.widget.Toolbar;

import a5.h5_2;

public final class i0_2 extends h5_2 {
    public final Toolbar c;

    public i0_2(Toolbar toolbar, CharSequence title, c0_2.Callback callback) {
        this.c = toolbar;
        toolbar.setTitle(title);
    }

    @Override
    public void k() {
        c.getMenu().clear();
    }
}
