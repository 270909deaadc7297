package shared;

import android.view.View;

/**
 * A view binding: the root view and two bound parts.
 */
public final class BindingHolder {
    public final Object root;
    public final Object first;
    public final Object second;

    public BindingHolder(Object root, Object first, Object second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    public View getRoot() {
        return (View) root;
    }
}
