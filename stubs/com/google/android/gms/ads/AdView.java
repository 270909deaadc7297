// Stand-in for the Google Mobile Ads banner view (an ad service, not rebuilt): an empty view that
// asks for an ad and gets no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        Log.d("Ads", "Banner requested: no ad fill from the stand-in ad service");
    }
}
