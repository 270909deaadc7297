package com.valdezo.photosuit;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import ads.AdManager;
import c5.m5_2;
import com.google.android.gms.internal.ads.nj;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import consent.ConsentManager;
import f6.d_2;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import shared.ConsentInfoStore;

/** The jobs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    ActivityController<MainActivity> c;
    MainActivity a;
    nj v;
    File dir;
    @Before public void reset() {
        AdManager.instance = null;
        m5_2.x = null;
        FirebaseRemoteConfig.publishServerValues(new HashMap<>());
        info().setRequirement(d_2.NOT_REQUIRED);
        info().c.c.set(null);
        info().c.d.set(null);
        dir = new File(MyApp.getInstance().getCreationsPath());
    }
    ConsentInfoStore info() { return ConsentManager.getInstance(MyApp.getInstance()).consentInfo; }
    void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    void eq(Object x, Object y) { assertEquals(x, y); }
    void start() { c = Robolectric.buildActivity(MainActivity.class).setup(); a = c.get(); v = (nj) a.binding.x; idle(); }
    Intent next() { return shadowOf(a).getNextStartedActivity(); }
    String data() { return next().getDataString(); }
    Intent inner() { return next().getParcelableExtra(Intent.EXTRA_INTENT); }
    void menu(int id) { shadowOf(a).clickMenuItem(id); idle(); }
    MenuItem item(int id) { return ((Toolbar) a.binding.y).getMenu().findItem(id); }
    void toast(Object t) { assertTrue(ShadowToast.getTextOfLatestToast().endsWith(t instanceof Integer ? a.getString((Integer) t) : (String) t)); }
    SharedPreferences prefs() { return (SharedPreferences) y7.b_2.n().w; }
    String tmp(byte[] b) throws IOException { File f = File.createTempFile("tmp", ""); Files.write(f.toPath(), b); return f.toURI().toString(); }
    void serve(String url) { Map<String, String> m = new HashMap<>(); m.put("showapppromotion", "true"); m.put("apppromotionurl", url); FirebaseRemoteConfig.publishServerValues(m); }
    Bitmap bmp() { return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888); }
    void poll(BooleanSupplier done) throws Exception { for (int k = 0; k < 300 && !done.getAsBoolean(); k++) { Thread.sleep(10); idle(); } }
    boolean logged(String tag) { return !ShadowLog.getLogsForTag(tag).isEmpty(); }
    void gone(int g) { eq(g, v.d.getVisibility()); eq(g, v.c.getVisibility()); }
    void press(View w, String t) {
        if (w instanceof Button && t.equals(((Button) w).getText() + "")) w.performClick();
        for (int i = 0; w instanceof ViewGroup && i < ((ViewGroup) w).getChildCount(); i++) press(((ViewGroup) w).getChildAt(i), t);
    }
    /** The toolbar is the action bar with menu_main; the banner goes into adConatiner. */
    @Test public void screen() {
        start();
        assertSame(a.findViewById(R.id.toolbar), a.binding.y);
        eq("Photo Suit", a.getActionBar().getTitle());
        assertNotNull(item(R.id.action_rate));
        assertSame(AdManager.getInstance().banner, v.b.getChildAt(0));
    }
    /** Gallery, camera, creations (toast while empty) and back buttons. */
    @Test public void buttons() throws Exception {
        start();
        v.n.performClick();
        Intent i = next();
        eq(CropActivity.class.getName(), i.getComponent().getClassName());
        eq("gallery", i.getStringExtra("inputAction"));
        v.j.performClick();
        eq("camera", next().getStringExtra("inputAction"));
        v.l.performClick();
        assertNull(next());
        toast(R.string.create_image_first);
        new File(dir, "x.png").createNewFile();
        v.l.performClick();
        eq(CreationActivity.class.getName(), next().getComponent().getClassName());
        v.i.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    /** Back shows the exit dialog; No keeps the screen, Yes finishes it. */
    @Test public void exitDialog() {
        start();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        press(d.getWindow().getDecorView(), "No");
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        press(d.getWindow().getDecorView(), "Yes");
        assertTrue(!d.isShowing() && a.isFinishing());
    }
    /** Rate (store, else web page), privacy, share, feedback, view creations. */
    @Test public void menu() {
        start();
        String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        menu(R.id.action_rate);
        eq("market://details?id=" + a.getPackageName(), data());
        menu(R.id.action_privacy);
        eq("https://privacy.example/privacy.html", data());
        menu(R.id.action_share);
        assertTrue(inner().getStringExtra(Intent.EXTRA_TEXT).contains(web));
        menu(R.id.action_feedback);
        eq("support@mail.example", inner().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        menu(R.id.action_viewcreations);
        assertNull(next());
        toast(R.string.create_image_first);
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        menu(R.id.action_rate);
        eq(web, data());
    }
    /** Privacy settings: visible only while REQUIRED; outcome reaches the listener. */
    @Test public void privacySettings() {
        int p = R.id.action_privacySetting;
        start();
        assertFalse(item(p).isVisible());
        menu(p);
        toast("not required.");
        info().setRequirement(d_2.REQUIRED);
        start();
        assertTrue(item(p).isVisible());
        menu(p);
        toast("not been gathered.");
        info().c.c.set("x");
        menu(p);
        toast("form is not available.");
        info().c.d.set(new x4.i_2(info().c));
        int n = ShadowToast.shownToastCount();
        menu(p);
        eq(true, info().c.c.get());
        eq(n, ShadowToast.shownToastCount());
    }
    /** The slideshow crossfades every 4 s while resumed, not while paused. */
    @Test public void slideshow() {
        start();
        assertTrue(v.s.getDrawable() instanceof TransitionDrawable);
        eq(1, a.pendingState);
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        l.idleFor(Duration.ofSeconds(4));
        eq(2, a.pendingState);
        c.pause();
        l.idleFor(Duration.ofSeconds(8));
        eq(2, a.pendingState);
        c.resume();
        idle();
        eq(0, a.pendingState);
    }
    /** A failed remote-config fetch is logged; the promotion stays hidden. */
    @Test public void remoteConfigFailure() {
        start();
        assertTrue(logged("MainActivity"));
        assertFalse(prefs().contains("showapppromotion"));
        gone(GONE);
    }
    /** Remote values reach the preferences; apps show and open; an empty list hides. */
    @Test public void promotion() throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        bmp().compress(Bitmap.CompressFormat.PNG, 100, o);
        String icon = tmp(o.toByteArray()), url = tmp(("[{name:'A',icon:'" + icon + "',link:'https://x/a'},{name:'B',icon:'" + icon + "',link:'https://x/b'}]").getBytes());
        serve(url);
        start();
        assertTrue(prefs().getBoolean("showapppromotion", false));
        eq(url, prefs().getString("apppromotionurl", null));
        poll(() -> v.g.getDrawable() != null);
        assertTrue(v.f.getDrawable() != null && v.g.getDrawable() != null);
        eq(GONE, v.h.getVisibility());
        gone(VISIBLE);
        v.g.performClick();
        eq("https://x/b" + a.getReferrerParam(), data());
        serve(tmp("[]".getBytes()));
        start();
        poll(() -> v.d.getVisibility() == GONE);
        gone(GONE);
    }
    /** onCreate makes the creations folder or reports; onDestroy frees ads and bitmaps. */
    @Test public void startAndDestroy() throws Exception {
        start();
        assertTrue(dir.isDirectory() && !logged("FirebaseCrashlytics"));
        Bitmap b = bmp();
        m5_2.c().v.add(b);
        AdManager m = AdManager.getInstance();
        m.activity = a;
        m.interstitial = "i";
        c.destroy();
        assertTrue(b.isRecycled() && AdManager.instance == null && m5_2.x == null);
        assertTrue(m.activity == null && m.banner == null && m.interstitial == null);
        dir.delete();
        dir.createNewFile();
        start();
        assertTrue(logged("FirebaseCrashlytics"));
    }
}
