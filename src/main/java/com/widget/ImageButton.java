/*
 * Image button that shrinks with an animation and tints its background while pressed, and restores
 * both on release or cancel. The press scale, duration, interpolator and tint color are public
 * fields with getters and setters. They are read afresh on each touch, so a change takes effect on
 * the next press.
 */
package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;

public class ImageButton extends AppCompatImageButton
{
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator();
    public static final BounceInterpolator BOUNCE_INTERPOLATOR = new BounceInterpolator();
    /**
     * Black at alpha 0x66, which is about 40% opacity.
     */
    public static final int DEFAULT_PRESS_COLOR = Color.parseColor("#66000000");


    public Interpolator pressInterpolator = BOUNCE_INTERPOLATOR;
    public int pressColor = DEFAULT_PRESS_COLOR;
    /**
     * A value of 0.8 shrinks the button to 80% of its size on each axis while pressed.
     */
    public float pressScaleX = 0.8f;
    public float pressScaleY = 0.8f;
    public long pressDuration = 300L;


    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled button consumes every event without animating or calling the base class, so
        // no click is delivered.
        if (!isEnabled()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view animator starts from the current scale, so releasing partway through
                // the shrink reverses from wherever the animation has reached.
                animate().setStartDelay(0L).setDuration(pressDuration)
                        .scaleX(pressScaleX).scaleY(pressScaleY)
                        .setInterpolator(pressInterpolator);
                int color = pressColor;
                if (getBackground() != null) {
                    // SRC_ATOP paints the color only over the background's opaque pixels, and a
                    // view without a background gets no tint.
                    getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel both return the scale to 1 using the same duration and
                // interpolator as the press.
                animate().setStartDelay(0L).setDuration(pressDuration)
                        .scaleX(1).scaleY(1).setInterpolator(pressInterpolator);
                if (getBackground() != null) {
                    getBackground().clearColorFilter();
                    invalidate();
                }
                break;
        }
        // The base class still handles every event, including moves, so clicks and long presses
        // work as usual; the effect above is visual only.
        return super.onTouchEvent(event);
    }

    public int getPressColor() { return pressColor; }
    public long getPressDuration() {
        return pressDuration;
    }
    public Interpolator getPressInterpolator() {
        return pressInterpolator;
    }
    public float getPressScaleX() {
        return pressScaleX;
    }
    public float getPressScaleY() {
        return pressScaleY;
    }
    public void setPressColor(int color) {
        this.pressColor = color;
    }
    public void setPressDuration(long pressDuration) {
        this.pressDuration = pressDuration;
    }
    public void setPressInterpolator(Interpolator pressInterpolator) {
        this.pressInterpolator = pressInterpolator;
    }
    public void setPressScaleX(float pressScaleX) {
        this.pressScaleX = pressScaleX;
    }
    public void setPressScaleY(float pressScaleY) {
        this.pressScaleY = pressScaleY;
    }
}
