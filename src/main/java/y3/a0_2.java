package y3;

import android.content.Intent;
import android.net.Uri;

import a5.f6_2;

import com.valdezo.photosuit.MainActivity;

/**
 * Kind 13: opens the app's page in the store app.
 */
public final class a0_2 implements f6_2.Attempt {
    private final MainActivity activity;

    public a0_2(MainActivity activity, int kind, String webUrl) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
