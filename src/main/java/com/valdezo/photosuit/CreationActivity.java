/*
 * Shows every file in the app's creations directory as a two-column grid, with a banner ad and a
 * back button. onCreate inflates the layout and looks up each required child view in a fixed
 * order. Only when all of them are found does it build the binding and wire the back click, the
 * banner, the grid adapter and a gesture-backed touch listener. If any lookup fails it throws,
 * naming that view. A back press runs the default handling first and then notifies the ad manager.
 */
package com.valdezo.photosuit;

import ads.AdManager;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import creation.CreationBinding;

import helpers.ClickHelper;

import listeners.ClickAction;

import ui.BaseActivity;
import ui.CreationAdapter;
import ui.GestureListener;
import ui.RecyclerTouchListener;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends BaseActivity {
    public CreationBinding binding;
    public int position = 0;
    /**
     * Static, so it holds the inflater of the most recently created instance; it stays null until
     * an onCreate gets past every view lookup.
     */
    public static LayoutInflater inflater = null;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the ad manager is told only once the activity
        // has already begun going back.
        AdManager.getInstance().onBackPressed(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the returned view is the layout's own root, which the
        // binding later casts to ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.creation_activity, null, false);
        // Id of the view checked last, reported if it is missing
        int missingId = R.id.adView_shareactivity;
        // Each lookup runs only if the previous one succeeded, and missingId is updated just
        // before it, so the exception below names the first view that is absent.
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView_shareactivity);
        if (adView != null) {
            missingId = R.id.adcontainer;
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adcontainer);
            if (adContainer != null) {
                missingId = R.id.app_strip;
                TextView appStrip = (TextView) ViewBindings.findChildViewById(view, R.id.app_strip);
                if (appStrip != null) {
                    missingId = R.id.backBtn;
                    Button backButton = (Button) ViewBindings.findChildViewById(view, R.id.backBtn);
                    if (backButton != null) {
                        missingId = R.id.recyclerView_creation;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_creation);
                        if (recyclerView != null) {
                            binding = new CreationBinding((ConstraintLayout) view, adView, adContainer, appStrip,
                                    backButton, recyclerView, 10);
                            setContentView(binding.root);
                            // Created before the grid is set up because the touch listener added
                            // at the end of this method is built around it.
                            GestureDetector gestureDetector = new GestureDetector(this, new GestureListener(0, this));
                            ClickHelper.setOnClick(binding.backButton, new ClickAction(14, this));
                            AdManager.getInstance().loadBanner(this, binding.adContainer);
                            inflater = getLayoutInflater();
                            // Paths go into the list in the order listFiles returns them, which is
                            // not guaranteed to be sorted; an empty directory gives an empty grid.
                            File[] listFile = new File(MyApp.getInstance().getCreationsPath()).listFiles();
                            ArrayList<String> arrayList = new ArrayList<>();

                            for (File file : listFile) {
                                arrayList.add(file.getAbsolutePath());
                            }
                            // Two columns, so for example five files fill three rows, the last row
                            // holding one cell.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                            binding.recyclerView.setAdapter(new CreationAdapter(this, arrayList));
                            // Touch listener backed by the gesture detector
                            binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, gestureDetector));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, for example with missingId equal to
        // R.id.backBtn if the back button is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
