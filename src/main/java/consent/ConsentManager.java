/*
 * Lazily creates one process-wide holder for the consent information store, which it takes from
 * ConsentComponents for the given context, and forwards the can-request-ads check to that store.
 */
package consent;

import android.content.Context;

import shared.ConsentComponents;
import shared.ConsentInfoStore;

/**
 * The app's consent state: the one consent information store of the consent SDK.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentInfoStore consentInfo;
    public boolean infoUpdateRequested;

    private ConsentManager(Context context) {
        consentInfo = ConsentComponents.get(context).consentInformation.get();
    }

    /**
     * Synchronized, so concurrent first calls still create one instance; once it exists, the
     * context argument is ignored.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInfo.canRequestAds();
    }
}
