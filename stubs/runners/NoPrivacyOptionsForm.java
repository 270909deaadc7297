// Stand-in for the User Messaging Platform's privacy-options outcomes (a consent service, not
// rebuilt): reports to the dismissed listener why no form was shown.
package runners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class NoPrivacyOptionsForm implements Runnable {
    private static final String[] MESSAGES = {
            "No consent information is available.",
            "Privacy options form is not available: consent has not been gathered.",
            "Privacy options form is not required.",
            "Privacy options form is not available.",
    };
    private final ConsentForm.OnConsentFormDismissedListener listener;
    private final int kind;

    public NoPrivacyOptionsForm(ConsentForm.OnConsentFormDismissedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(kind, MESSAGES[kind]));
    }
}
