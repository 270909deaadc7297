package com.valdezo.photosuit;

import android.widget.Toast;

import x4.i_2;

/**
 * The privacy options form was dismissed; an error is shown as a toast.
 */
public final class PrivacyOptionsListener implements i_2.OnDismissed {
    @Override
    public void onConsentFormDismissed(i_2.Error error) {
        if (error != null) {
            Toast.makeText(MyApp.getInstance(), error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
