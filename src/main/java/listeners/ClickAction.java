/*
 * Click listener that hands the click to the creations activity's onBackPressed, so the button
 * goes the same way as a back press.
 */
package listeners;

import android.view.View;

import com.valdezo.photosuit.CreationActivity;

/**
 * Kind 14: the creations screen's back button.
 */
public final class ClickAction implements View.OnClickListener {
    private final CreationActivity activity;

    public ClickAction(int kind, CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
