// Stand-in for the Google Mobile Ads entry point (an ad service, not rebuilt): initialising runs
// through the settings manager, completes at once and tells its listeners.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.AdsSettingManager;
import ads.InitStatusCallback;

public final class MobileAds {
    public static void initialize(Context context) {
        AdsSettingManager manager = AdsSettingManager.getInstance();
        synchronized (manager.stateLock) {
            if (manager.initializing || manager.initialized) {
                return;
            }
            manager.initializing = true;
        }
        synchronized (manager.managerLock) {
            try {
                manager.ensureManager(context);
                manager.manager.addInitCallback(new InitStatusCallback(manager));
            } catch (RemoteException e) {
                logging.AdsLogger.error("MobileAds initialization failed", e);
            }
            manager.initializeNow(context);
        }
    }
}
