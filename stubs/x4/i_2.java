// Stand-in for the User Messaging Platform's consent form (a consent service, not rebuilt): shows
// nothing, records consent and reports dismissed.
package x4;

import android.app.Activity;

public final class i_2 {
    private final m_2 forms;

    public i_2(m_2 forms) {
        this.forms = forms;
    }

    /** Shows the form. */
    public void a(Activity activity, OnDismissed listener) {
        forms.c.set(Boolean.TRUE);
        listener.onConsentFormDismissed(null);
    }

    public interface OnDismissed {
        void onConsentFormDismissed(Error error);
    }

    public static final class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
