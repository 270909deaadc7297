// Stand-in for the User Messaging Platform's ConsentInformation (a consent service, not rebuilt):
// one store per app with the privacy options requirement (a), the retry flag (b, d), whether an
// update was requested (c) and the form holder c, whose c holds recorded consent.
package shared;

import f6.d_2;
import loaders.RequestLoader;
import params.RequestParams;
import x4.i_2;
import x4.m_2;

public final class ConsentInfoStore {
    public final Object lock = new Object();
    public boolean updateRequested;
    public RequestParams lastParams;
    public final RequestLoader requestLoader = new RequestLoader(this);
    public final m_2 c;
    private volatile d_2 privacyOptions = d_2.UNKNOWN;
    private volatile boolean retryInProgress;

    public ConsentInfoStore(m_2 forms) {
        this.c = forms;
    }

    public d_2 a() {
        return privacyOptions;
    }

    public void b(boolean inProgress) {
        retryInProgress = inProgress;
    }

    public boolean c() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public boolean d() {
        return retryInProgress;
    }

    /** Set by an update: REQUIRED makes consent and privacy options required. */
    public void setRequirement(d_2 requirement) {
        privacyOptions = requirement;
    }

    public boolean canRequestAds() {
        return privacyOptions == d_2.NOT_REQUIRED || c.c.get() != null;
    }

    public interface OnUpdateSuccess {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnUpdateFailure {
        void onConsentInfoUpdateFailure(i_2.Error error);
    }
}
