/*
 * Intercepts touches on the creations grid and feeds each one that lands on a cell to a
 * GestureDetector. When the detector reports a tap, it records the position on CreationActivity
 * and opens that cell's file with an ACTION_VIEW intent through the app's file provider.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.photosuit.CreationActivity;
import com.valdezo.photosuit.providers.FormationFileProvider;

import java.io.File;

/**
 * A tap on a creation cell opens that image in a viewer app.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final Activity activity;
    private final GestureDetector gestureDetector;

    public RecyclerTouchListener(Activity activity, GestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Touches outside every cell never reach the detector, so only events on a child can make
        // up a tap.
        if (child != null && gestureDetector.onTouchEvent(event)) {
            int position = recyclerView.getChildAdapterPosition(child);
            ((CreationActivity) activity).position = position;
            File file = new File(((CreationAdapter) recyclerView.getAdapter()).paths.get(position));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FormationFileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", file), "image/*");
            // Lets the receiving viewer read the content Uri, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
        // Returning false never claims the gesture, so the grid keeps receiving every event and
        // can still scroll.
        return false;
    }
}
