/*
 * A layout that shows a grid of promoted apps, but only inside the menu or share screen and only
 * when the matching config flag is on. The constructor reads a mode attribute, inflates the grid
 * hidden, and starts an asynchronous app load. When apps arrive, the grid is shown in shuffled
 * order. Clicking an item opens that app's link with referrer parameters built from the app name
 * and the mode's label.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.promo.core.AdsConfig;
import ads.promo.core.OpenUrlTask;
import ads.promo.core.PromoApps;
import ads.view.res.AdsStyleable;

import com.velrenix.womensaree.PromotionAdapter;
import com.velrenix.womensaree.WomenSareMenu;
import com.velrenix.womensaree.activity.ShareActivity;
import com.valdezo.photosuit.R;

import java.util.Collections;
import java.util.List;

public class AdsArea extends RelativeLayout {
    private int mode = 0;

    public AdsArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet set) {
        if (set != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(set, AdsStyleable.AdsArea, 0, 0);
            // Mode comes from the XML attribute, defaulting to 0, not from the host screen, so
            // sourceLabel reports whatever the layout declares.
            mode = attributes.getInt(0, 0);
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adsareaview, this, true);
        // INVISIBLE rather than GONE, so the area keeps its space until apps load.
        view.setVisibility(View.INVISIBLE);

        // Any other host context leaves the area invisible with nothing loaded.
        if (getContext() instanceof WomenSareMenu) {
            if (AdsConfig.getInstance().isMenuAdsEnabled()) {
                loadAds(view, -1);
            }
        } else if (getContext() instanceof ShareActivity) {
            if (AdsConfig.getInstance().isShareAdsEnabled()) {
                loadAds(view, 0);
            }
        }
    }

    private void loadAds(final View container, final int color) {
        if (container == null) {
            return;
        }
        PromoApps.loadApps(getContext(), new PromoApps.AppsListener() {
            @Override
            public void onAppsLoaded(final List<PromoApps.AppInfo> list) {
                // Skips the work if the view no longer has a context by the time the async load
                // returns.
                if (getContext() == null) {
                    return;
                }
                if (list.size() == 0) {
                    Toast.makeText(getContext(), "0", Toast.LENGTH_SHORT).show();
                    return;
                }
                container.setVisibility(View.VISIBLE);
                // The list is shuffled in place, and the click listener reads the same list, so a
                // clicked position maps to the app shown there.
                Collections.shuffle(list);
                GridView gridView = (GridView) container.findViewById(R.id.promotional_gridview);
                PromotionAdapter promotionAdapter = new PromotionAdapter(getContext(), list);
                // The text colour is forwarded as given: -1 for the menu and 0 for the share
                // screen.
                promotionAdapter.setTextColor(color);
                gridView.setAdapter(promotionAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // For example, mode 1 appends "from_share_activity" directly after the app
                        // name, with no separator.
                        String utmSource = getContext().getString(R.string.app_name) + sourceLabel(mode);
                        // Append referrer parameters identifying this app and the screen the click came from
                        String url = list.get(position).link + "&referrer=" + "utm_source" + "%3D" + utmSource + "%26" + "utm_medium" + "%3D" + "icon" + "%26" + "utm_content" + "%3D" + (utmSource);
                        new OpenUrlTask(getContext()).execute(url);
                    }
                });
            }
        });
    }

    public String sourceLabel(int mode) {
        switch (mode) {
            case 0:
                return "form main activity";
            case 1:
                return "from_share_activity";
            default:
                // Any mode other than 0 or 1 yields "unknown".
                return "unknown";
        }
    }
}
