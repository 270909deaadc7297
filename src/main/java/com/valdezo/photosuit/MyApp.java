/*
 * Application object that other code reaches through the static getInstance. It prepares split and
 * multidex loading before anything else runs, and starts the ad SDKs in onCreate. It builds one
 * shared Volley request queue on first use, and the image loader is built on that same queue.
 */
package com.valdezo.photosuit;

import android.content.Context;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import ads.AdManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.appkit.helper.BitmapCache;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitcompat.SplitCompatApplication;

import java.io.File;

public class MyApp extends SplitCompatApplication {

    public static final String TAG = MyApp.class.getSimpleName();
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    /**
     * Set only in onCreate, so getInstance returns null for code that runs before the application
     * has been created.
     */
    private static MyApp instance;
    public final AdManager adManager = AdManager.getInstance();

    public static synchronized MyApp getInstance() {
        return instance;
    }

    /**
     * The one folder that saved creations go to.
     */
    public String getCreationsPath() {
        // Resolves inside the app-specific external Pictures folder; the folder itself is not
        // created here, so callers must cope with it being missing.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Creations").getAbsolutePath();
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // TextUtils.isEmpty treats null like an empty tag, so untagged requests fall back to TAG
        // and can be cancelled together by that tag.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super so the base context exists, and before any code from split modules or
        // extra dex files is loaded.
        SplitCompat.install(this);
        MultiDex.install(this);
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null)
            imageLoader = new ImageLoader(this.getRequestQueue(), new BitmapCache());
        return this.imageLoader;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A VmPolicy built with no detect calls replaces any earlier policy and checks nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AudienceNetworkAds.initialize(this);
        instance = this;
        MobileAds.initialize(this);
    }
}
