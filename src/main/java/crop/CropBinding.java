/*
 * Holds as final fields the crop screen's views that the activity and its listeners reach: the
 * root, the banner and its container, the back text, the crop and rotate buttons, the cropping
 * view, a guideline and the top bar.
 */
package crop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

/**
 * The binding of the crop screen's layout.
 */
public final class CropBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final LinearLayout adContainer;
    public final TextView backText;
    public final Button cropButton;
    public final CropImageView cropImageView;
    public final Guideline guideline;
    public final Button rotateButton;
    public final View topBar;

    /**
     * Each argument is stored exactly as passed, so every field is whatever the inflating caller
     * handed in.
     */
    public CropBinding(ConstraintLayout root, AdView adView, LinearLayout adContainer, TextView backText,
                       Button cropButton, CropImageView cropImageView, Guideline guideline, Button rotateButton,
                       View topBar) {
        this.root = root;
        this.adView = adView;
        this.adContainer = adContainer;
        this.backText = backText;
        this.cropButton = cropButton;
        this.cropImageView = cropImageView;
        this.guideline = guideline;
        this.rotateButton = rotateButton;
        this.topBar = topBar;
    }
}
