// Stand-in for the Android Image Cropper library's CropImageView (not served here): loads a Uri
// off the main thread and reports to its activity, rotates, and crops to a crop window. The window
// is the whole image after each load or rotation; dragging a finger sets it to the rectangle
// between the down point and the current point, and it is drawn as an outline over the image.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private Uri imageUri;
    private Bitmap bitmap;
    private OnSetCropWindowChangeListener cropWindowListener;
    private final Rect cropWindow = new Rect();
    private final Paint outlinePaint = new Paint();
    private float downX;
    private float downY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setColor(Color.MAGENTA);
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
        // The result goes only to a host context that implements the listener; the library reports
        // to the listener given to setOnSetImageUriCompleteListener, which this stub lacks.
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

    /** The pixels inside the crop window; null with no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(cropWindow.width(), cropWindow.height(), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, -cropWindow.left, -cropWindow.top, null);
        return cropped;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // A drag here replaces the window with the rectangle from the down point to the finger;
        // the library's overlay instead moves the existing window or resizes it by its edges and
        // corners.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                || event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] points = {downX, downY, event.getX(), event.getY()};
            Matrix viewToImage = new Matrix();
            getImageMatrix().invert(viewToImage);
            viewToImage.mapPoints(points);
            int left = clampedPixel(Math.min(points[0], points[2]), 0, bitmap.getWidth() - 1);
            int top = clampedPixel(Math.min(points[1], points[3]), 0, bitmap.getHeight() - 1);
            int right = clampedPixel(Math.max(points[0], points[2]), left + 1, bitmap.getWidth());
            int bottom = clampedPixel(Math.max(points[1], points[3]), top + 1, bitmap.getHeight());
            setCropWindow(left, top, right, bottom);
        }
        return true;
    }

    private static int clampedPixel(float value, int min, int max) {
        return Math.max(min, Math.min(max, Math.round(value)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF outline = new RectF(cropWindow);
            getImageMatrix().mapRect(outline);
            canvas.drawRect(outline, outlinePaint);
        }
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        setImageBitmap(newBitmap);
        setCropWindow(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
    }

    private void setCropWindow(int left, int top, int right, int bottom) {
        cropWindow.set(left, top, right, bottom);
        invalidate();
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
