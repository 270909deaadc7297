/*
 * Holds the creations screen's views as final fields: the root, the banner ad view and its
 * container, a text strip, the back button and the grid of creations.
 */
package creation;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * The binding of the creations screen's layout.
 */
public final class CreationBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final LinearLayout adContainer;
    public final TextView appStrip;
    public final Button backButton;
    public final RecyclerView recyclerView;

    /**
     * The trailing kind argument is accepted but not stored.
     */
    public CreationBinding(ConstraintLayout root, AdView adView, LinearLayout adContainer, TextView appStrip,
                           Button backButton, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.adView = adView;
        this.adContainer = adContainer;
        this.appStrip = appStrip;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
