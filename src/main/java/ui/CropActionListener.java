/*
 * A single class serves as the crop screen's gallery result callback, its click listener and its
 * crop-window listener. The kind given at construction picks which callback acts; with any other
 * kind, a callback does nothing.
 */
package ui;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageView;
import com.valdezo.photosuit.CropActivity;

/**
 * The crop screen's actions. 0: the gallery pick, 1: back, 2: rotate, 3: crop,
 * 4: the crop window changed.
 */
public final class CropActionListener implements ActivityResultCallback<Uri>, View.OnClickListener,
        CropImageView.OnSetCropWindowChangeListener {
    private final CropActivity activity;
    private final int kind;

    public CropActionListener(CropActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (kind == 0) {
            activity.onPickImageResult(uri);
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                CropActivity.callSuperOnBackPressed(activity);
                break;
            case 2:
                ((CropImageView) activity.binding.cropImageView).rotateImage(90);
                break;
            case 3:
                // The flag is raised before cropImage runs, so it is already set when the crop's
                // result comes back.
                activity.editorLaunchPending = true;
                activity.cropImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCropWindowChanged() {
        if (kind == 4) {
            // This only logs; a crop window change has no other effect here.
            Log.d("CropActivitytest", "onCropWindowChanged");
        }
    }
}
