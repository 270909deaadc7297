package h8;

import android.content.SharedPreferences;

import com.valdezo.photosuit.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import y7.b_2;

/**
 * Remote config was activated: the promotion settings go into the app's preferences.
 */
public final class p_2 implements OnSuccessListener<Object> {
    private final MainActivity activity;

    public p_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object activated) {
        ((SharedPreferences) b_2.n().w).edit()
                .putBoolean("showapppromotion", activity.remoteConfig.getBoolean("showapppromotion"))
                .putString("apppromotionurl", activity.remoteConfig.getString("apppromotionurl"))
                .apply();
    }
}
