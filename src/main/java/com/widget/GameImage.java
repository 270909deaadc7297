/*
 * Image view that keeps the compat image view's behavior and passes a default style attribute of 0
 * when it is created from layout attributes.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class GameImage extends AppCompatImageView
{
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator();

    public GameImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

}
