// Stand-in for AndroidX AppCompat's AppCompatImageView (not served here): a plain ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class z_2 extends ImageView {
    public z_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
