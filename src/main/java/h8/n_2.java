package h8;

import android.content.Intent;
import android.net.Uri;

import a5.f6_2;

import com.valdezo.photosuit.MainActivity;

/**
 * Kinds 0 and 1: when the store app cannot be opened, opens the store's web page instead.
 */
public final class n_2 implements f6_2.Fallback {
    private final MainActivity activity;
    private final String url;

    public n_2(MainActivity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(Exception error) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
