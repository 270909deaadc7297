/*
 * Extends the cropper library's activity to crop a picture taken from the gallery, from the
 * camera, or from the launching intent's data URI, and then hands the cropped bitmap to the
 * editor. onCreate builds the binding with a find-or-throw chain of view lookups, logs an
 * analytics event, and loads a banner. It wires the back, rotate and crop buttons and the
 * crop-window listener, then picks the image source from the "inputAction" extra. Picker and
 * camera results, along with the library's setResult and onPickImageResult, all load a URI into
 * the crop view instead of closing the activity. When a load completes while editorLaunchPending
 * is true, the cropped bitmap is put into the ImageHolder singleton and EditorActivity is started.
 */
package com.valdezo.photosuit;

import ads.AdManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import core.Analytics;
import core.ResultCallback;

import crop.CropBinding;

import files.FileHelper;

import helpers.ClickHelper;

import holder.ImageHolder;

import ui.CropActionListener;

import kotlin.jvm.functions.Function1;

public class CropActivity extends CropImageActivity {
    public CropBinding binding;
    public static final int NO_REQUEST = 0;


    /**
     * While true, the next completed image load crops the image and opens the editor; it is
     * cleared before that start so a later load does not open the editor again.
     */
    public boolean editorLaunchPending = false;


    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; the picked content URI goes to CropActionListener
     * with code 0.
     */
    public final ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new CropActionListener(this, 0)
    );

    // Launcher to open the camera to take a photo
    public final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            new ResultCallback(25, this)
    );

    /**
     * URI the camera writes the photo to; it is assigned just before the camera launcher runs and
     * is null until then.
     */
    public Uri cameraImageUri;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_crop, null, false);
        // Id of the view checked last, reported if it is missing
        int missingId = R.id.adView_shareactivity;
        // Each lookup runs only after the previous one succeeded, and missingId is set first so
        // the exception at the end names the first absent view.
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
        if (adView != null) {
            missingId = R.id.adcontainer;
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adcontainer);
            if (adContainer != null) {
                missingId = R.id.backtextview;
                TextView backText = (TextView) ViewBindings.findChildViewById(view, R.id.backtextview);
                if (backText != null) {
                    missingId = R.id.crop_btn;
                    Button cropButton = (Button) ViewBindings.findChildViewById(view, R.id.crop_btn);
                    if (cropButton != null) {
                        missingId = R.id.cropImageView;
                        CropImageView cropView = (CropImageView) ViewBindings.findChildViewById(view, R.id.cropImageView);
                        if (cropView != null) {
                            missingId = R.id.guidline;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidline);
                            if (guideline != null) {
                                missingId = R.id.rotate_cropImage;
                                Button rotateButton = (Button) ViewBindings.findChildViewById(view, R.id.rotate_cropImage);
                                if (rotateButton != null) {
                                    missingId = R.id.topbar;
                                    // Fetched as a plain View, so the top bar may be any view type
                                    // in the layout.
                                    View topBar = ViewBindings.findChildViewById(view, R.id.topbar);
                                    if (topBar != null) {
                                        binding = new CropBinding((ConstraintLayout) view, adView, adContainer,
                                                backText, cropButton, cropView, guideline, rotateButton, topBar);
                                        setContentView(binding.root);

                                        // Preparing required data for logs
                                        Bundle bundle = new Bundle();
                                        bundle.putString("location", "CropActivity");
                                        // Logged once per onCreate call that gets past all view
                                        // lookups, tagged with this activity's name under
                                        // "location".
                                        Analytics.getInstance().logEvent(bundle, "Crop_onCreate");

                                        AdManager.getInstance().loadBanner(CropActivity.this, binding.adContainer);

                                        // Back text in the top bar
                                        ClickHelper.setOnClick(binding.backText,
                                                new CropActionListener(this, 1));
                                        ClickHelper.setOnClick(binding.rotateButton,
                                                new CropActionListener(this, 2));
                                        ClickHelper.setOnClick(binding.cropButton,
                                                new CropActionListener(this, 3));

                                        binding.cropImageView.setOnCropWindowChangedListener(new CropActionListener(this, 4));

                                        // Hands the bound view to the inherited field so the base
                                        // activity's own crop handling operates on this layout's
                                        // view.
                                        this.cropImageView = binding.cropImageView;

                                        try {
                                            // With no extra, the call below throws, and the catch
                                            // turns that into a back press.
                                            String inputAction = getIntent().getStringExtra("inputAction");
                                            if (inputAction.equalsIgnoreCase("gallery")) {
                                                galleryLauncher.launch("image/*");
                                            } else if (inputAction.equalsIgnoreCase("camera")) {
                                                cameraImageUri = FileHelper.createImageUri(this);
                                                cameraLauncher.launch(cameraImageUri);
                                            } else {
                                                // Any other action value loads the intent's data URI
                                                // straight into the crop view.
                                                binding.cropImageView.setImageUriAsync(getIntent().getData());
                                            }
                                        } catch (Exception exception) {
                                            // Catches only failures thrown synchronously here; an
                                            // image that fails to load asynchronously is reported
                                            // to onSetImageUriComplete instead.
                                            super.onBackPressed();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception exception) {
        super.onSetImageUriComplete(cropImageView, uri, exception);

        Log.d("CropActivitytest", "onSetImageUriComplete: uri:" + uri);
        Log.d("CropActivitytest", "updateRotationCounter: ");
        Log.d("CropActivitytest", "updateExpectedImageSize: ");

        // A load can complete after the activity has started closing, and in that case nothing is
        // cropped or launched.
        if (isFinishing() || isDestroyed()) return;

        if (binding != null) {
            try {

                // The crop is computed on every completed load, but its result is used only when
                // an editor launch is pending.
                Bitmap croppedBitmap = binding.cropImageView.getCroppedImage();

                if (editorLaunchPending && croppedBitmap != null) {

                    // The bitmap travels through the shared holder, while the intent carries only
                    // the source image's URI as its data.
                    ImageHolder.getInstance().bitmap = croppedBitmap;
                    Log.d("CropActivitytest", "startEditorActivity: ");
                    editorLaunchPending = false;
                    Intent intent = new Intent(this, EditorActivity.class);
                    intent.setData(binding.cropImageView.getImageUri());
                    startActivity(intent);
                    // Finishing means going back from the editor does not return to this screen.
                    finish();
                }
            } catch (Exception e) {
                // The crash report gets a fresh Throwable carrying only this message, so the
                // caught exception's own stack trace is not sent.
                String str = "checkIfImageHasOneFace: Exception:" + e.getMessage();
                Log.d("CropActivitytest", str);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(str));
            }
        }
    }

    @Override
    public final void onPickImageResult(Uri uri) {
        super.onPickImageResult(uri);
        Log.d("CropActivitytest", "onPickImageResult: uri::" + uri);
        // A null URI, as when the picker is dismissed, leaves the current image in place.
        if (uri != null) {
            binding.cropImageView.setImageUriAsync(uri);
        }
    }

    /**
     * Left empty, so the base activity's source chooser never appears; the source comes only from
     * the "inputAction" extra.
     */
    @Override
    public final void showImageSourceDialog(Function1 openSource) {
    }

    @Override
    public final void setResult(Uri uri, Exception exception, int i) {
        Log.d("CropActivitytest", "setResult: uri:" + uri);
        binding.cropImageView.setImageUriAsync(uri);
    }


    /**
     * Runs this activity's back handling, which in turn only defers to the base class.
     */
    public static void callSuperOnBackPressed(CropActivity activity) {
        activity.onBackPressed();
    }

    /**
     * Marked final so no subclass can change the back or destroy handling; both methods only defer
     * to the base class.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
