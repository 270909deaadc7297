// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): an Activity with the
// activity-result registry (k) and the appcompat delegate (n) that the app's screens call.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

import e.c0_2;

public class AppCompatActivity extends Activity {
    private static final int FIRST_REQUEST_CODE = 1000;
    private final List<ActivityResultCallback> callbacks = new ArrayList<>();
    private final List<ActivityResultContract> contracts = new ArrayList<>();
    private c0_2 delegate;

    /** Registers for an activity result; the launcher starts the contract's intent for result. */
    public final <I> ActivityResultLauncher<I> k(ActivityResultCallback callback, ActivityResultContract contract) {
        callbacks.add(callback);
        contracts.add(contract);
        return new ActivityResultLauncher<>(this, FIRST_REQUEST_CODE + contracts.size() - 1, contract);
    }

    /** The appcompat delegate of this activity. */
    public c0_2 n() {
        if (delegate == null) {
            delegate = new c0_2(this);
        }
        return delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < contracts.size()) {
            callbacks.get(index).onActivityResult(contracts.get(index).parseResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
