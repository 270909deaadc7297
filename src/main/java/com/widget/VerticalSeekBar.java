/*
 * Seek bar that is drawn and operated vertically. It measures as a horizontal bar with width and
 * height swapped, rotates the canvas to draw, and maps the touch's y position to progress, with
 * the top of the bar as the maximum.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @Override
    public final void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by the height maps the horizontal bar's
        // drawing onto the upright view, so its start end lies at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped so the base class measures a horizontal bar, and then the result
        // is swapped back for the vertical view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Progress is determined by y value, not x.
                int max = getMax();
                // For example, with max 100 and height 400, a touch at y=100 gives 100 - 25 = 75;
                // a touch above or below the view falls outside the range, and setProgress clamps
                // it.
                setProgress(max - (int) (max * event.getY() / getHeight()));
                // Reapplies the swapped size to the base bar after each progress change, through
                // the override below.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // When enabled, every event is consumed, including those not handled by the switch.
        return true;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
