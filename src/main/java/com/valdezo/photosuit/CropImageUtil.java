package com.valdezo.photosuit;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The crop image util: the bitmaps handed to the editor, recycled when the main screen goes.
 */
public final class CropImageUtil {
    public static CropImageUtil instance;
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public static synchronized CropImageUtil getInstance() {
        if (instance == null) {
            instance = new CropImageUtil();
        }
        return instance;
    }
}
