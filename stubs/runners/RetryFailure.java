// Stand-in for the User Messaging Platform's retry-failure callback (a consent service, not
// rebuilt): kind 18 logs the failure and ends the retry.
package runners;

import android.util.Log;

import com.google.android.ump.FormError;

import shared.ConsentInfoStore;

public final class RetryFailure implements ConsentInfoStore.OnUpdateFailure {
    private final ConsentInfoStore store;

    public RetryFailure(int kind, ConsentInfoStore store) {
        this.store = store;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("UserMessagingPlatform", "Retry request failed: " + error.message);
        store.setRetryRequestInProgress(false);
    }
}
