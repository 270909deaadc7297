// Stand-in for the User Messaging Platform's consent form (a consent service, not rebuilt): shows
// nothing, records consent and reports dismissed.
package com.google.android.ump;

import android.app.Activity;

import shared.ConsentFormHolder;

public final class ConsentForm {
    private final ConsentFormHolder forms;

    public ConsentForm(ConsentFormHolder forms) {
        this.forms = forms;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        forms.consent.set(Boolean.TRUE);
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
