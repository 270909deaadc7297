// Stand-in for AndroidX AppCompat's WindowDecorActionBar (not served here); never created here,
// since the app's theme has no window action bar.
package androidx.appcompat.app;

public final class WindowDecorActionBar extends ActionBar {
    @Override
    public void onDestroy() {
    }
}
