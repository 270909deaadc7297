/*
 * Runnable that steps the splash screen's image view through drawables loaded from the assets
 * folder, reposting itself on the activity's handler every 1000 ms. The drawable array and the
 * current index live on the activity, so the task keeps no state of its own between runs. An
 * instance built with any kind other than 2 returns at once and never reposts.
 */
package tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.valdezo.photosuit.SplasActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Kind 2: shows the splash images of the assets folder "suits" one after another, a second each.
 */
public final class SplashTask implements Runnable {
    private final int kind;
    private final Object target;

    public SplashTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        SplasActivity activity = (SplasActivity) target;
        // The drawables load on the first run only and are cached on the activity, so later ticks
        // reuse them.
        if (activity.splashImages == null) {
            activity.splashImages = loadImages(activity);
        }
        if (activity.splashImages.length > 0) {
            ImageView imageView = (ImageView) activity.binding.second;
            // On the first tick the view is still empty, so the current index is shown without
            // advancing. Each later tick steps forward and wraps, for example 2 becomes 0 with
            // three images.
            if (imageView.getDrawable() != null) {
                activity.imageIndex = (activity.imageIndex + 1) % activity.splashImages.length;
            }
            imageView.setImageDrawable(activity.splashImages[activity.imageIndex]);
        }
        activity.handler.postDelayed(this, 1000);
    }

    /**
     * The images of the assets folder "suits"; none when it cannot be read.
     */
    public static Drawable[] loadImages(Context context) {
        try {
            String[] names = context.getAssets().list("suits");
            Drawable[] images = new Drawable[names.length];
            for (int i = 0; i < names.length; i++) {
                try (InputStream in = context.getAssets().open("suits/" + names[i])) {
                    images[i] = Drawable.createFromStream(in, names[i]);
                }
            }
            return images;
        } catch (IOException e) {
            Log.w("SplashTask", "Cannot read the splash images", e);
            return new Drawable[0];
        }
    }
}
