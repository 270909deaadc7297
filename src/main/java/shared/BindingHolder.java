package shared;

import android.view.View;

/**
 * A view binding: w is the root view, x and y the bound parts.
 */
public final class BindingHolder {
    public final Object w;
    public final Object x;
    public final Object y;

    public BindingHolder(Object w, Object x, Object y, int kind) {
        this.w = w;
        this.x = x;
        this.y = y;
    }

    public View getRoot() {
        return (View) w;
    }
}
