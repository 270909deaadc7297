package y7;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.valdezo.photosuit.MyApp;

/**
 * Kind 26: the main screen's camera result, which is only logged. n() gives the holder of the
 * app's preferences, kept in w.
 */
public final class b_2 implements ActivityResultCallback<Boolean> {
    private final int kind;
    public final Object w;

    public b_2(int kind, Object w) {
        this.kind = kind;
        this.w = w;
    }

    public static b_2 n() {
        return new b_2(0, MyApp.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE));
    }

    @Override
    public void onActivityResult(Boolean saved) {
        if (kind == 26) {
            Log.d("MainActivity", "Camera result: " + saved);
        }
    }
}
