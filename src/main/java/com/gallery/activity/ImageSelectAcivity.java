/*
 * On first creation, opens the system content picker for images. It returns the chosen Uri to the
 * caller and finishes, acting as the picker's own result callback.
 */
package com.gallery.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ui.BaseActivity;

/**
 * Picks one image and returns its Uri as the result data, or RESULT_CANCELED.
 */
public class ImageSelectAcivity extends BaseActivity implements ActivityResultCallback<Uri> {
    /**
     * Registered as a field initialiser so that registration happens before STARTED, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open, so launching it again would stack a second
        // picker.
        if (savedInstanceState == null) {
            picker.launch("image/*");
        }
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri != null) {
            setResult(RESULT_OK, new Intent().setData(uri));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
