package holder;

import android.graphics.Bitmap;

/**
 * Hands the cropped bitmap from the crop screen to the editor.
 */
public final class ImageHolder {
    private static final ImageHolder instance = new ImageHolder();
    public Bitmap bitmap;

    public static ImageHolder getInstance() {
        return instance;
    }
}
