// Stand-in for the Android Image Cropper library's CropImageView (not served here): loads a Uri
// off the main thread and reports to its activity, rotates, and crops with the crop window set to
// the whole image.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private Uri imageUri;
    private Bitmap bitmap;
    private OnSetCropWindowChangeListener cropWindowListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCropWindowChangedListener(OnSetCropWindowChangeListener listener) {
        this.cropWindowListener = listener;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                loaded = BitmapFactory.decodeStream(in);
                if (loaded == null) {
                    throw new IOException("Cannot decode an image from " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = loaded;
            final Exception failure = error;
            mainHandler.post(() -> onImageLoaded(uri, result, failure));
        }).start();
    }

    private void onImageLoaded(Uri uri, Bitmap loaded, Exception error) {
        if (error == null) {
            setBitmap(loaded);
        }
        if (getContext() instanceof OnSetImageUriCompleteListener) {
            ((OnSetImageUriCompleteListener) getContext()).onSetImageUriComplete(this, uri, error);
        }
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The image inside the crop window, which covers the whole image; null with no image. */
    public Bitmap getCroppedImage() {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        setImageBitmap(newBitmap);
        if (cropWindowListener != null) {
            cropWindowListener.onCropWindowChanged();
        }
    }

    public interface OnSetCropWindowChangeListener {
        void onCropWindowChanged();
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }
}
