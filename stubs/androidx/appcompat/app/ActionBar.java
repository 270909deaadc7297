// Stand-in for AndroidX AppCompat's ActionBar (not served here).
package androidx.appcompat.app;

public abstract class ActionBar {
    /** Releases the bar. */
    public abstract void onDestroy();
}
