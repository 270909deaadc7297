package com.valdezo.photosuit;

import android.content.Context;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import ads.AdManager;

import b.a.a.n;
import b.a.a.o;
import b.a.a.w.k;
import b.a.a.w.q;
import b.i.b.d.a.c.b_2;

import com.appkit.helper.BitmapCache;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class MyApp extends b_2 {

    public static final String TAG = MyApp.class.getSimpleName();
    private o requestQueue;
    private k imageLoader;

    private static MyApp instance;
    public final AdManager adManager = AdManager.getInstance();

    /**
     * Returns null until onCreate has run, because the instance is only assigned there.
     */
    public static synchronized MyApp getInstance() {
        return instance;
    }

    /**
     * The one folder that saved creations go to.
     */
    public String getCreationsPath() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Creations").getAbsolutePath();
    }

    public <T> void addToRequestQueue(n<T> request, String tag) {
        // A null or empty tag falls back to the class name, so every queued request carries a tag.
        request.f0(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        b.i.b.d.a.c.a_2.g(this);
        a.o.a_2.k(this);
    }

    /**
     * Created on the first call over the shared request queue and reused afterwards.
     */
    public k getImageLoader() {
        if (imageLoader == null)
            imageLoader = new k(this.getRequestQueue(), new BitmapCache());
        return this.imageLoader;
    }

    public o getRequestQueue() {
        if (requestQueue == null)
            requestQueue = q.a(this);
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AudienceNetworkAds.initialize(this);
        instance = this;
        MobileAds.initialize(this);
    }
}
