package c5;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The crop image util: the bitmaps handed to the editor, recycled when the main screen goes.
 */
public final class m5_2 {
    public static m5_2 x;
    public final List<Bitmap> v = new ArrayList<>();

    public static synchronized m5_2 c() {
        if (x == null) {
            x = new m5_2();
        }
        return x;
    }
}
