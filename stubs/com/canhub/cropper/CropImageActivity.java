// Stand-in for the Android Image Cropper library's CropImageActivity (not served here): crops the
// image of its cropImageView into a cache file and hands that Uri to setResult.
package com.canhub.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class CropImageActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener {
    public CropImageView cropImageView;

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            Log.w("CropImageActivity", "Failed to load image " + uri, error);
        }
    }

    /** Called with the picked image, or null when nothing was picked. */
    public void onPickImageResult(Uri uri) {
    }

    /** Offers the image sources; the app chooses its source itself. */
    public void showImageSourceDialog(Function1 openSource) {
    }

    public void setResult(Uri uri, Exception error, int sampleSize) {
        setResult(error == null ? RESULT_OK : 204, new Intent().setData(uri));
        finish();
    }

    /** Crops the image in the crop window and reports the saved crop through setResult. */
    public void cropImage() {
        Bitmap cropped = cropImageView == null ? null : cropImageView.getCroppedImage();
        if (cropped == null) {
            setResult(null, new IllegalStateException("No image to crop"), 1);
            return;
        }
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            setResult(null, e, 1);
            return;
        }
        setResult(Uri.fromFile(file), null, 1);
    }
}
