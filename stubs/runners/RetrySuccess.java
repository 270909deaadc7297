// Stand-in for the User Messaging Platform's retry-success callback (a consent service, not
// rebuilt): kind 19 ends the retry.
package runners;

import shared.ConsentInfoStore;

public final class RetrySuccess implements ConsentInfoStore.OnUpdateSuccess {
    private final ConsentInfoStore store;

    public RetrySuccess(int kind, ConsentInfoStore store) {
        this.store = store;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        store.setRetryRequestInProgress(false);
    }
}
