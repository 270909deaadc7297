/*
 * Writes remote settings into the preferences that PreferenceHolder.get() supplies, with one
 * setter per key. Each setter opens its own editor and applies it asynchronously, so the values
 * land one at a time. Readers such as PromotionRequest look up the same preference file by these
 * key names.
 */
package com.appkit.helper;

import android.content.SharedPreferences;

import com.valdezo.photosuit.PreferenceHolder;

/**
 * The remote settings, kept in the app's preferences under their remote names.
 */
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Each call builds a new PreferenceHolder for the "app_prefs" file and returns a fresh editor
     * from it. The cast relies on held being the SharedPreferences that get() stores.
     */
    private SharedPreferences.Editor edit() {
        return ((SharedPreferences) PreferenceHolder.get().held).edit();
    }

    public void setInAppVisibleMenu(boolean visible) {
        edit().putBoolean("wtd_inapp_visibility_menu", visible).apply();
    }

    public void setInAppVisibleShare(boolean visible) {
        edit().putBoolean("wtd_inapp_visibility_share", visible).apply();
    }

    /**
     * SavePromotionSettings also writes this key and PromotionRequest.load reads it, so the last
     * writer wins.
     */
    public void setAppPromotionUrl(String url) {
        edit().putString("apppromotionurl", url).apply();
    }

    public void setStickersRemotePath(String path) {
        edit().putString("stickers_remote_path", path).apply();
    }

    public void setStickersFilePath(String path) {
        edit().putString("stickers_file_path", path).apply();
    }

    public void setSuitRemoteBasePath(String path) {
        edit().putString("suit_remote_base_path", path).apply();
    }

    public void setSuitFileName(String name) {
        edit().putString("suit_file_name", name).apply();
    }

    public void setBgRemoteBasePath(String path) {
        edit().putString("bg_remote_base_path", path).apply();
    }

    public void setBgFilePath(String path) {
        edit().putString("bg_filepath", path).apply();
    }

    public void setRestrictedVersionCode(int versionCode) {
        edit().putInt("restrictedversioncode", versionCode).apply();
    }
}
