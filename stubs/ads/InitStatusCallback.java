// Stand-in for the Google Mobile Ads init-status callback (an ad service, not rebuilt).
package ads;

public final class InitStatusCallback {
    private final AdsSettingManager settingManager;

    public InitStatusCallback(AdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }

    void onInitialized() {
        settingManager.onInitialized();
    }
}
