// Stand-in for the Google Mobile Ads remote manager (an ad service, not rebuilt): keeps its init
// callbacks and completes initialisation at once; its calls declare RemoteException like the real one.
package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.List;

public final class AdsManager {
    private final List<InitStatusCallback> initCallbacks = new ArrayList<>();

    public void addInitCallback(InitStatusCallback callback) throws RemoteException {
        initCallbacks.add(callback);
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        // Mediation adapters are not used: no ad fills.
    }

    public void setRequestConfig(RequestConfigParcel parcel) throws RemoteException {
        // The configuration has no effect: no ad is requested from a server.
    }

    void initialize() {
        for (InitStatusCallback callback : new ArrayList<>(initCallbacks)) {
            callback.onInitialized();
        }
    }
}
