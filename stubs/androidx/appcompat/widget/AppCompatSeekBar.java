// Stand-in for AndroidX AppCompat's AppCompatSeekBar (not served here): a plain SeekBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class AppCompatSeekBar extends SeekBar {
    public AppCompatSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
