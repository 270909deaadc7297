package base;

import ads.AdsSettingManager;

import util.ReadyNotifier;

/**
 * Told when the ads SDK has finished initialising.
 */
public final class AdsInitListener implements AdsSettingManager.InitListener {
    @Override
    public void onInitializationComplete(String status) {
        ReadyNotifier.notifyReady();
    }
}
