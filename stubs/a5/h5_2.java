// Stand-in for AndroidX AppCompat's ActionBar (not served here); k() releases the bar.
package a5;

public abstract class h5_2 {
    public abstract void k();
}
