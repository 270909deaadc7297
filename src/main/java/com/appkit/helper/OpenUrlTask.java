/*
 * Starts an ACTION_VIEW activity for a url, and the parsed Uri decides which app answers.
 */
package com.appkit.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a url in the app that handles it.
 */
public final class OpenUrlTask {
    private final Context context;

    public OpenUrlTask(Context context) {
        this.context = context;
    }

    public void execute(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
