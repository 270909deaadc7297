/*
 * Connects promotion data to the app's Volley image loader. init obtains MyApp's loader through
 * the application context, loadImage fetches an icon url into an ImageView, and PromoItem holds
 * one parsed entry.
 */
package com.appkit.helper;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.valdezo.photosuit.MyApp;

/**
 * The promoted apps: their items and their icons, loaded through the app's image loader.
 */
public final class PromotionManager {

    public static void init(Context context) {
        ((MyApp) context.getApplicationContext()).getImageLoader();
    }

    public static void loadImage(String url, ImageView imageView) {
        // Passing 0 for the default and error images leaves the view unchanged while loading and
        // on failure.
        MyApp.getInstance().getImageLoader().get(url, ImageLoader.getImageListener(imageView, 0, 0));
    }

    public static final class PromoItem {
        public final String name;
        public final String iconUrl;
        public final String link;

        public PromoItem(String name, String iconUrl, String link) {
            this.name = name;
            this.iconUrl = iconUrl;
            this.link = link;
        }
    }
}
