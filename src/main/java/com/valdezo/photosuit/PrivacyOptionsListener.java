package com.valdezo.photosuit;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The privacy options form was dismissed; an error is shown as a toast.
 */
public final class PrivacyOptionsListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Toast.makeText(MyApp.getInstance(), error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
