package com.valdezo.photosuit;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 26: the main screen's camera result, which is only logged. get() gives the holder of the
 * app's preferences, kept in held.
 */
public final class PreferenceHolder implements ActivityResultCallback<Boolean> {
    private final int kind;
    public final Object held;

    public PreferenceHolder(int kind, Object held) {
        this.kind = kind;
        this.held = held;
    }

    public static PreferenceHolder get() {
        return new PreferenceHolder(0, MyApp.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE));
    }

    @Override
    public void onActivityResult(Boolean saved) {
        if (kind == 26) {
            Log.d("MainActivity", "Camera result: " + saved);
        }
    }
}
