// Stand-in for AndroidX RecyclerView's GridLayoutManager (not served here): the column count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
