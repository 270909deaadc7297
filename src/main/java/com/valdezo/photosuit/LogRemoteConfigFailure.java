package com.valdezo.photosuit;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 0: the remote config fetch or activation failed; it is logged.
 */
public final class LogRemoteConfigFailure implements OnFailureListener {
    public LogRemoteConfigFailure(int kind, Object target) {
    }

    @Override
    public void onFailure(Exception error) {
        Log.w("MainActivity", "Remote config failed: " + error.getMessage());
    }
}
