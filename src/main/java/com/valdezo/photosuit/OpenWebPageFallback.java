package com.valdezo.photosuit;

import android.content.Intent;
import android.net.Uri;

/**
 * Kinds 0 and 1: when the store app cannot be opened, opens the store's web page instead.
 */
public final class OpenWebPageFallback implements FallbackRunner.Fallback {
    private final MainActivity activity;
    private final String url;

    public OpenWebPageFallback(MainActivity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(Exception error) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
