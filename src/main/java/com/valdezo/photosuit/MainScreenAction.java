/*
 * Serves several main-screen callbacks chosen by kind: picker result, click listener and promotion
 * listener. Each callback checks kind and ignores the others, so an instance must be built with
 * the kind matching where it is registered. Picked images and the gallery and camera buttons all
 * open CropActivity, naming the source in the inputAction extra.
 */
package com.valdezo.photosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.appkit.helper.OpenUrlTask;
import com.appkit.helper.PromotionManager;

import java.util.List;

/**
 * The main screen's actions. 0: an image was picked, 1: gallery button, 2: camera button,
 * 3: creations button, 4: back button, 5: the promotion list arrived.
 */
public final class MainScreenAction implements ActivityResultCallback<Uri>, View.OnClickListener,
        PromotionRequest.Listener {
    private final MainActivity activity;
    private final int kind;

    public MainScreenAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null Uri, as when nothing was picked, opens nothing.
        if (kind == 0 && uri != null) {
            Intent intent = new Intent(activity, CropActivity.class);
            intent.putExtra("inputAction", "uri");
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                activity.startActivity(new Intent(activity, CropActivity.class).putExtra("inputAction", "gallery"));
                break;
            case 2:
                activity.startActivity(new Intent(activity, CropActivity.class).putExtra("inputAction", "camera"));
                break;
            case 3:
                activity.openCreations();
                break;
            case 4:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPromotionsLoaded(List<PromotionManager.PromoItem> items) {
        if (kind != 5) {
            return;
        }
        ContentMainBinding views = (ContentMainBinding) activity.binding.first;
        // An empty list, which PromotionRequest delivers on errors or when there is no url, hides
        // the whole promotion area.
        if (items.isEmpty()) {
            views.adText.setVisibility(View.GONE);
            views.adImageContainer.setVisibility(View.GONE);
            return;
        }
        ImageView[] slots = {views.addImage1, views.addImage2, views.addImage3};
        for (int i = 0; i < slots.length; i++) {
            // With two items, slot 3 is hidden, and slots 1 and 2 get icons and click links.
            if (i >= items.size()) {
                slots[i].setVisibility(View.GONE);
                continue;
            }
            // Captured per iteration, so each slot opens its own item's link with the activity's
            // referrer parameter appended.
            final PromotionManager.PromoItem item = items.get(i);
            PromotionManager.loadImage(item.iconUrl, slots[i]);
            slots[i].setOnClickListener(v ->
                    new OpenUrlTask(activity).execute(item.link + activity.getReferrerParam()));
        }
    }
}
