// Stand-in for the Google Mobile Ads background init task (an ad service, not rebuilt).
package ads;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsSettingManager settingManager;
    private final Context context;

    public InitTask(AdsSettingManager settingManager, Context context, AdsSettingManager.InitListener listener, int kind) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.initializeNow(context);
    }
}
