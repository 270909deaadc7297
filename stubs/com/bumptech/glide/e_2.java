// Stand-in for the view-binding lookup that the shrinker merged here (not served here): finds a
// view by id among the children of a root view.
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {
    public static View m(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
