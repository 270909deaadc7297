// Stand-in for the User Messaging Platform's retry-failure callback (a consent service, not
// rebuilt): kind 18 logs the failure and ends the retry.
package w1;

import android.util.Log;

import shared.ConsentInfoStore;
import x4.i_2;

public final class f_2 implements ConsentInfoStore.OnUpdateFailure {
    private final ConsentInfoStore store;

    public f_2(int kind, ConsentInfoStore store) {
        this.store = store;
    }

    @Override
    public void onConsentInfoUpdateFailure(i_2.Error error) {
        Log.w("UserMessagingPlatform", "Retry request failed: " + error.message);
        store.b(false);
    }
}
