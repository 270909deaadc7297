/*
 * Holds one lazily created AdManager shared by the app, with the last attached activity, the
 * banner currently placed and an interstitial slot. loadBanner swaps a fresh AdView into a
 * container, and onBackPressed only logs when no interstitial is held.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * The app's ads: a banner in a container, and the back hook that would show an interstitial.
 */
public final class AdManager {
    private static final String TAG = "AdsHelper";
    public static AdManager instance;

    public Activity activity;
    public AdView banner;
    public Object interstitial;

    /**
     * Synchronized so that two threads calling it first cannot each create their own instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.loadAd();
        container.removeAllViews();
        container.addView(adView);
        banner = adView;
    }

    public void onBackPressed(Activity activity) {
        if (interstitial == null) {
            Log.d(TAG, "onBackPressed: no interstitial ready in " + activity.getLocalClassName());
        }
    }
}
