// Stand-in for the User Messaging Platform's retry-success callback (a consent service, not
// rebuilt): kind 19 ends the retry.
package b8;

import shared.ConsentInfoStore;

public final class c_2 implements ConsentInfoStore.OnUpdateSuccess {
    private final ConsentInfoStore store;

    public c_2(int kind, ConsentInfoStore store) {
        this.store = store;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        store.b(false);
    }
}
