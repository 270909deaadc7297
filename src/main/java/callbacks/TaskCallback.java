package callbacks;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.valdezo.photosuit.SplasActivity;

import shared.ConsentInfoStore;


/**
 * Kind 16: consent gathered on the splash screen, so ads start when they may be requested.
 * Kind 19: a consent-info update failed; the error goes to the wrapped kind-16 callback.
 */
public final class TaskCallback implements ConsentForm.OnConsentFormDismissedListener, ConsentInfoStore.OnUpdateFailure {
    private final int kind;
    private final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (kind != 16) {
            return;
        }
        SplasActivity activity = (SplasActivity) target;
        if (error != null) {
            Log.w("SplasActivity", error.code + ": " + error.message);
        }
        if (activity.consentManager.canRequestAds()) {
            activity.initializeMobileAds();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        if (kind == 19) {
            ((TaskCallback) target).onConsentFormDismissed(error);
        }
    }
}
