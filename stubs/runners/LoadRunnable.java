// Stand-in for the User Messaging Platform's consent-info update (a consent service, not rebuilt):
// debug geography 1 (EEA) makes consent and privacy options REQUIRED, 0, 2 and 3 NOT_REQUIRED;
// any other value fails the update.
package runners;

import android.app.Activity;

import com.google.android.ump.FormError;

import loaders.RequestLoader;
import params.RequestParams;
import shared.ConsentInfoStore;
import shared.ConsentInfoStore.PrivacyOptionsRequirementStatus;

public final class LoadRunnable implements Runnable {
    private final RequestLoader loader;
    private final RequestParams params;
    private final ConsentInfoStore.OnUpdateSuccess onSuccess;
    private final ConsentInfoStore.OnUpdateFailure onFailure;

    public LoadRunnable(RequestLoader loader, Activity activity, RequestParams params,
                        ConsentInfoStore.OnUpdateSuccess onSuccess, ConsentInfoStore.OnUpdateFailure onFailure,
                        int kind, int flags) {
        this.loader = loader;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        int geography = params == null || params.debugSettings == null ? 0 : params.debugSettings.debugGeography;
        if (geography < 0 || geography > 3) {
            onFailure.onConsentInfoUpdateFailure(new FormError(1, "Invalid debug geography: " + geography));
            return;
        }
        loader.store.setRequirement(geography == 1 ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED);
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
