package adapters;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

import callbacks.TaskCallback;

import consent.ConsentManager;

import shared.ConsentInfoStore;
import shared.ConsentInfoStore.PrivacyOptionsRequirementStatus;


/**
 * Kind 7: the consent info was updated; loads and shows the consent form when consent is required
 * and not yet given, then completes the wrapped callback.
 */
public final class ListenerAdapter implements ConsentInfoStore.OnUpdateSuccess {
    private final Activity activity;
    private final TaskCallback callback;

    public ListenerAdapter(Activity activity, int kind, TaskCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInfoStore store = ConsentManager.getInstance(activity).consentInfo;
        if (store.getPrivacyOptionsRequirementStatus() == PrivacyOptionsRequirementStatus.REQUIRED
                && store.forms.consent.get() == null) {
            ConsentForm form = new ConsentForm(store.forms);
            store.forms.loadedForm.set(form);
            form.show(activity, callback);
        } else {
            callback.onConsentFormDismissed(null);
        }
    }
}
