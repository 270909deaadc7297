/*
 * Robolectric walkthrough that starts the launcher activity and, for each screen in turn, builds
 * it and lets its looper run. It then prints the visible texts, draws the decor view into a bitmap
 * and writes a PNG. It then idles further so that timed code can start the next activity, and the
 * loop ends when none was started. It asserts nothing, so only an exception fails it. The fixed
 * 360x640 dp qualifiers make every screenshot the same size.
 */
package com.valdezo.photosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher would, in Robolectric, and follows it from screen to screen:
 * prints each screen's name and visible texts and saves it as target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The mkdirs result is ignored, so an existing folder is fine.
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int screen = 1; intent != null; screen++) {
            // Turns the component's class name into an Activity subclass so Robolectric can build
            // it; a target that is not an Activity throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Half a second of looper time runs the work the screen posted at start, before its
            // texts and pixels are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen " + screen + ": " + type.getName() + " " + texts);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
            // Lets timers such as the splash countdown run out, then follows the screen they open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Null once nothing else was started, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
