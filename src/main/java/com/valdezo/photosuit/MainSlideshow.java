/*
 * Runs on MainActivity's main handler and reposts itself 4 s after each crossfade. Images load on
 * the first run and are cached in the activity's drawables. slideIndex keeps the position between
 * runs.
 */
package com.valdezo.photosuit;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;


import tasks.SplashTask;

/**
 * Kind 1: the main screen's slideshow; every 4 s it crossfades from one image of the assets folder
 * "suits" to the next.
 */
public final class MainSlideshow implements Runnable {
    private final int kind;
    private final Object target;

    public MainSlideshow(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        MainActivity activity = (MainActivity) target;
        if (activity.drawables == null) {
            activity.drawables = SplashTask.loadImages(activity);
        }
        Drawable[] images = activity.drawables;
        // A crossfade needs two images.
        if (images.length < 2) {
            return;
        }
        // The modulo keeps any stored index in range. With 3 images and slideIndex 2, it fades
        // image 2 into image 0 and stores 0.
        int current = activity.slideIndex % images.length;
        TransitionDrawable transition = new TransitionDrawable(
                new Drawable[]{images[current], images[(current + 1) % images.length]});
        transition.setCrossFadeEnabled(true);
        ((ContentMainBinding) activity.binding.first).transitionView.setImageDrawable(transition);
        // The 2 s fade ends well before the 4 s repost.
        transition.startTransition(2000);
        activity.slideIndex = (current + 1) % images.length;
        activity.mainHandler.postDelayed(this, 4000);
    }
}
