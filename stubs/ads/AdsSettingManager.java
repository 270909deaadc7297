// Stand-in for the Google Mobile Ads settings manager (an ad service, not rebuilt): the SDK's
// initialisation state, its queued listeners and the ads manager it sets up.
package ads;

import android.content.Context;
import android.os.RemoteException;

import config.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object stateLock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> initListeners = new ArrayList<>();
    public AdsManager manager;
    public final RequestConfig requestConfig = new RequestConfig();

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public String getStatus() {
        synchronized (stateLock) {
            return initialized ? "READY" : "NOT_READY";
        }
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new AdsManager();
        }
    }

    public void initializeNow(Context context) {
        manager.initialize();
    }

    /** Marks the SDK initialised and tells every queued listener once. */
    void onInitialized() {
        List<InitListener> listeners;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (InitListener listener : listeners) {
            listener.onInitializationComplete(getStatus());
        }
    }

    public interface InitListener {
        void onInitializationComplete(String status);
    }
}
