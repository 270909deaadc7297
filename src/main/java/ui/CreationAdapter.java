/*
 * RecyclerView adapter that shows each path in the list as one image cell. Cells are inflated
 * through CreationActivity's shared inflater, and each file is decoded downsampled toward a
 * 256-pixel cell. The activity argument is not stored.
 */
package ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdezo.photosuit.CreationActivity;
import com.valdezo.photosuit.R;

import java.util.ArrayList;

/**
 * One image cell per saved creation.
 */
public final class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.Holder> {
    private static final int CELL_SIZE = 256;
    /**
     * RecyclerTouchListener reads this list to map a tapped position back to its file; the list
     * passed in is kept, not copied.
     */
    public final ArrayList<String> paths;

    public CreationAdapter(Activity activity, ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(CreationActivity.inflater.inflate(R.layout.creation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = paths.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles only while a further halving keeps both sides at least 256. For
        // 1200x900, 2 passes (600x450) but 4 fails (900/4 = 225), so the decode is 600x450. Any
        // side under 512 keeps 1.
        while (options.outWidth / (sampleSize * 2) >= CELL_SIZE && options.outHeight / (sampleSize * 2) >= CELL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
