// Stand-in for AndroidX AppCompat's WindowDecorActionBar (not served here); never created here,
// since the app's theme has no window action bar.
package e;

import a5.h5_2;

public final class m0_2 extends h5_2 {
    @Override
    public void k() {
    }
}
