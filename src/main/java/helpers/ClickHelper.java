/*
 * Installs the listener on the view, replacing any earlier click listener.
 */
package helpers;

import android.view.View;

public final class ClickHelper {
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
