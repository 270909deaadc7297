/*
 * Gesture callback that answers true to a single tap only for kind 0, so a GestureDetector reports
 * completed taps. The activity argument is not stored.
 */
package ui;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Kind 0: a single tap counts as a click.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final int kind;

    public GestureListener(int kind, Activity activity) {
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return kind == 0;
    }
}
