// Stand-in for the User Messaging Platform's privacy-options outcomes (a consent service, not
// rebuilt): reports to the dismissed listener why no form was shown.
package x4;

public final class l_2 implements Runnable {
    private static final String[] MESSAGES = {
            "No consent information is available.",
            "Privacy options form is not available: consent has not been gathered.",
            "Privacy options form is not required.",
            "Privacy options form is not available.",
    };
    private final i_2.OnDismissed listener;
    private final int kind;

    public l_2(i_2.OnDismissed listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new i_2.Error(kind, MESSAGES[kind]));
    }
}
