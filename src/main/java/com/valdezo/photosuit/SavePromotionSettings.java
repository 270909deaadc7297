/*
 * Copies two remote config values into the app_prefs preferences through one editor, so both keys
 * are applied together. It reads the activity's remoteConfig after activation, and
 * PromotionRequest.load later reads the url from there.
 */
package com.valdezo.photosuit;

import android.content.SharedPreferences;


import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Remote config was activated: the promotion settings go into the app's preferences.
 */
public final class SavePromotionSettings implements OnSuccessListener<Object> {
    private final MainActivity activity;

    public SavePromotionSettings(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object activated) {
        ((SharedPreferences) PreferenceHolder.get().held).edit()
                .putBoolean("showapppromotion", activity.remoteConfig.getBoolean("showapppromotion"))
                .putString("apppromotionurl", activity.remoteConfig.getString("apppromotionurl"))
                .apply();
    }
}
