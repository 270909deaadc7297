// Stand-in for AndroidX Activity's ActivityResultLauncher (not served here): starts the
// contract's intent with startActivityForResult under the request code it was registered with.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher<I> {
    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContract contract;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @SuppressWarnings("unchecked")
    public void launch(I input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
