// Stand-in for the Google Mobile Ads remote manager (an ad service, not rebuilt): keeps what it is
// given and completes initialisation at once; its calls declare RemoteException like the real one.
package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zp;

import java.util.ArrayList;
import java.util.List;

public final class AdsManager {
    private final List<InitStatusCallback> initCallbacks = new ArrayList<>();
    private zp adapterCreator;
    private RequestConfigParcel requestConfig;

    public void addInitCallback(InitStatusCallback callback) throws RemoteException {
        initCallbacks.add(callback);
    }

    public void setAdapterCreator(zp creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void setRequestConfig(RequestConfigParcel parcel) throws RemoteException {
        this.requestConfig = parcel;
    }

    void initialize() {
        for (InitStatusCallback callback : new ArrayList<>(initCallbacks)) {
            callback.onInitialized();
        }
    }
}
