// Stand-in for AndroidX RecyclerView's GridLayoutManager (not served here): the column count.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
