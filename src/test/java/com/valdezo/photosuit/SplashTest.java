package com.valdezo.photosuit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static util.ReadyNotifier.ready;
import static com.facebook.ads.AudienceNetworkAds.initialized;
import android.content.Intent;
import static android.graphics.Bitmap.*;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;
import ads.AdsSettingManager;
import callbacks.TaskCallback;
import f6.d_2;
import java.io.*;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {
    shared.ConsentInfoStore s = consent.ConsentManager.getInstance(getApplication()).consentInfo;
    { s.setRequirement(d_2.UNKNOWN); s.c.c.set(null); s.c.d.set(null); }
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
    static Intent main(Intent i) {
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }
    /** Splash cycles images while resumed, then opens MainActivity. */
    @Test
    public void start() {
        var c = buildActivity(SplasActivity.class, new Intent().putExtra("k", "v")).setup();
        var a = c.get();
        var sa = shadowOf(a);
        ImageView iv = a.findViewById(R.id.splas_imageview);
        ProgressBar pb = a.findViewById(R.id.progressBar);
        idle(0);
        assertEquals(3, a.splashImages.length);
        assertSame(a.splashImages[0], iv.getDrawable());
        idle(1000);
        assertSame(a.splashImages[1], iv.getDrawable());
        assertEquals(1, pb.getProgress());
        c.pause();
        idle(1000);
        assertEquals(1, a.imageIndex);
        assertNull(sa.getNextStartedActivity());
        c.resume();
        idle(0);
        assertEquals(2, a.imageIndex);
        idle(1000);
        assertEquals(3, pb.getProgress());
        assertEquals("v", main(sa.getNextStartedActivity()).getStringExtra("k"));
        assertTrue(a.isFinishing());
        a = (c = buildActivity(SplasActivity.class).create().start()).get();
        a.splashTimer.cancel();
        a.secondsRemaining = 0;
        main(shadowOf(c.resume().get()).getNextStartedActivity());
    }
    /** EEA consent form, then ads; failures reach the same callback. */
    @Test
    public void consent() {
        var a = buildActivity(SplasActivity.class).setup().get();
        idle(0);
        assertEquals(d_2.REQUIRED, s.a());
        assertNotNull(s.c.d.get());
        assertTrue(a.adsInitCalled.getAndSet(false));
        s.c.c.set(null);
        var p = new params.RequestParams();
        p.debugSettings = new settings.DebugSettings(9);
        Runnable fail = new runners.LoadRunnable(s.requestLoader, a, p, null, new TaskCallback(19, new TaskCallback(16, a)), 1, 0);
        fail.run();
        assertFalse(a.adsInitCalled.get());
        assertTrue(ShadowLog.getLogsForTag("SplasActivity").toString().contains("geography: 9"));
        s.c.c.set(true);
        fail.run();
        assertTrue(a.adsInitCalled.get());
    }
    /** Ads start once: queued, told again, or initialised. */
    @Test
    public void ads() {
        var a = buildActivity(SplasActivity.class).setup().get();
        var m = AdsSettingManager.getInstance();
        m.initListeners.clear();
        init(a, m, true, false);
        assertEquals(1, m.initListeners.size());
        assertFalse(ready);
        init(a, m, false, false);
        assertTrue(ready && m.initialized && m.initListeners.isEmpty());
        init(a, m, false, true);
        assertTrue(ready);
        ready = initialized = false;
        a.initializeMobileAds();
        assertFalse(ready || initialized);
    }
    void init(SplasActivity a, AdsSettingManager m, boolean ing, boolean ed) {
        m.initializing = ing;
        m.initialized = ed;
        ready = initialized = false;
        var am = ((MyApp) a.getApplication()).adManager;
        am.activity = null;
        a.adsInitCalled.set(false);
        a.initializeMobileAds();
        assertTrue(initialized);
        assertSame(a, am.activity);
    }
    /** MyApp tags and queues requests and loads images. */
    @Test
    public void app() throws Exception {
        var app = (MyApp) getApplication();
        var f = File.createTempFile("img", ".png");
        try (var o = new FileOutputStream(f)) {
            createBitmap(5, 7, Config.ARGB_8888).compress(CompressFormat.PNG, 0, o);
        }
        var u = f.toURI().toString();
        var got = new String[1];
        var r = new b.a.a.n<String>(u) {
            protected String parse(byte[] d) { return d.length + ""; }
            protected void deliver(String x) { got[0] = x; }
            protected void deliverError(Exception e) {}
        };
        app.addToRequestQueue(r, null);
        assertEquals(MyApp.TAG, r.tag);
        var iv = new ImageView(app);
        app.getImageLoader().get(u, iv);
        for (int i = 0; i < 300 && (got[0] == null || iv.getDrawable() == null); i++) { Thread.sleep(10); idle(0); }
        assertEquals(f.length() + "", got[0]);
        assertEquals(7, ((BitmapDrawable) iv.getDrawable()).getBitmap().getHeight());
    }
}
