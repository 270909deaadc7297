// Stand-in for the User Messaging Platform's ConsentInformation (a consent service, not rebuilt):
// one store per app with the privacy options requirement, the retry flag, whether an update was
// requested and the form holder, which holds recorded consent.
package shared;

import com.google.android.ump.FormError;

import loaders.RequestLoader;
import params.RequestParams;

public final class ConsentInfoStore {
    public final Object lock = new Object();
    public boolean updateRequested;
    public RequestParams lastParams;
    public final RequestLoader requestLoader = new RequestLoader(this);
    public final ConsentFormHolder forms;
    private volatile PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;
    private volatile boolean retryInProgress;

    public ConsentInfoStore(ConsentFormHolder forms) {
        this.forms = forms;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptions;
    }

    public void setRetryRequestInProgress(boolean inProgress) {
        retryInProgress = inProgress;
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public boolean retryRequestIsInProgress() {
        return retryInProgress;
    }

    /** Set by an update: REQUIRED makes consent and privacy options required. */
    public void setRequirement(PrivacyOptionsRequirementStatus requirement) {
        privacyOptions = requirement;
    }

    public boolean canRequestAds() {
        return privacyOptions == PrivacyOptionsRequirementStatus.NOT_REQUIRED || forms.consent.get() != null;
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        REQUIRED,
        NOT_REQUIRED
    }

    public interface OnUpdateSuccess {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnUpdateFailure {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
