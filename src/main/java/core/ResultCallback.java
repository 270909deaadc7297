package core;

import androidx.activity.result.ActivityResultCallback;

import com.valdezo.photosuit.CropActivity;

/**
 * Kind 25: the crop screen's camera result; a saved photo is loaded, else nothing is.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    private final CropActivity activity;

    public ResultCallback(int kind, CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean saved) {
        activity.onPickImageResult(Boolean.TRUE.equals(saved) ? activity.cameraImageUri : null);
    }
}
