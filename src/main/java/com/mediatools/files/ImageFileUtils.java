package com.mediatools.files;

import android.os.Environment;

import com.valdezo.photosuit.MyApp;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageFileUtils {
    /**
     * A new, timestamped .jpg file in the app's pictures folder, for the camera to write.
     */
    public static File createImageFile() throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File folder = MyApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", folder);
    }
}
