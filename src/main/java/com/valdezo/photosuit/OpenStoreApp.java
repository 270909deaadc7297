/*
 * Opens this package's store details page through a market: Uri. Run inside FallbackRunner, a
 * thrown start failure goes to the fallback.
 */
package com.valdezo.photosuit;

import android.content.Intent;
import android.net.Uri;

/**
 * Kind 13: opens the app's page in the store app.
 */
public final class OpenStoreApp implements FallbackRunner.Attempt {
    private final MainActivity activity;

    public OpenStoreApp(MainActivity activity, int kind, String webUrl) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
