/*
 * Robolectric tests of MainActivity that start a fresh activity through startMainActivity, then
 * press buttons, menu items and dialog buttons. They check the resulting intents, toasts, dialogs,
 * preferences and logs. reset clears the singletons, the remote-config values and the consent
 * state, because ConsentManager and MyApp live for the whole process. The promotion test serves an
 * icon and a JSON list from loopback HTTP servers, and idleUntil polls while those downloads
 * finish.
 */
package com.valdezo.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import ads.AdManager;
import com.google.android.ump.ConsentForm;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import consent.ConsentManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import shared.ConsentInfoStore;
import shared.ConsentInfoStore.PrivacyOptionsRequirementStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The jobs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;
    ContentMainBinding views;
    File creationsDir;
    ConsentInfoStore consentInfo;
    ShadowLooper mainLooper;

    @Before
    public void reset() {
        mainLooper = shadowOf(Looper.getMainLooper());
        // Nulling both singletons makes each test build new instances against its own activity.
        AdManager.instance = null;
        CropImageUtil.instance = null;
        // The store is ConsentManager's process-wide instance, so every change made here is what
        // the activity reads.
        consentInfo = ConsentManager.getInstance(MyApp.getInstance()).consentInfo;
        FirebaseRemoteConfig.publishServerValues(new HashMap<>());
        // Each test starts from NOT_REQUIRED with no consent value and no loaded form;
        // privacySettings changes all three.
        consentInfo.setRequirement(PrivacyOptionsRequirementStatus.NOT_REQUIRED);
        consentInfo.forms.consent.set(null);
        consentInfo.forms.loadedForm.set(null);
        creationsDir = new File(MyApp.getInstance().getCreationsPath());
    }

    /** The toolbar is the action bar with menu_main; the banner goes into adConatiner. */
    @Test
    public void screen() {
        startMainActivity();
        // The toolbar sits in binding.second, and the action bar title shows it was installed as
        // the action bar.
        assertSame(activity.findViewById(R.id.toolbar), activity.binding.second);
        assertEquals("Photo Suit", activity.getActionBar().getTitle());
        assertNotNull(menuItem(R.id.action_rate));
        // The banner view owned by AdManager must be the container's first child.
        assertSame(AdManager.getInstance().banner, views.adContainer.getChildAt(0));
    }

    /** Gallery, camera, creations (toast while empty) and back buttons. */
    @Test
    public void buttons() throws Exception {
        startMainActivity();
        views.galleryBtn.performClick();
        Intent gallery = nextStartedActivity();
        assertEquals(CropActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("gallery", gallery.getStringExtra("inputAction"));
        views.cameraBtn.performClick();
        assertEquals("camera", nextStartedActivity().getStringExtra("inputAction"));
        views.creationBtn.performClick();
        // While the creations folder is empty, no activity starts and a toast shows instead; a
        // single file is then enough to open the list.
        assertNull(nextStartedActivity());
        assertToastEndsWith(activity.getString(R.string.create_image_first));
        new File(creationsDir, "x.png").createNewFile();
        views.creationBtn.performClick();
        assertEquals(CreationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        views.backBtn.performClick();
        // The back button shows the exit dialog rather than finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Back shows the exit dialog; No keeps the screen, Yes finishes it. */
    @Test
    public void exitDialog() {
        startMainActivity();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickDialogButton(dialog, "No");
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickDialogButton(dialog, "Yes");
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /** Rate (store, else web page), privacy, share and feedback. */
    @Test
    public void menu() {
        startMainActivity();
        String webPage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + activity.getPackageName(), nextStartedData());
        clickMenuItem(R.id.action_privacy);
        assertEquals("https://privacy.example/privacy.html", nextStartedData());
        clickMenuItem(R.id.action_share);
        assertTrue(nextChooserTarget().getStringExtra(Intent.EXTRA_TEXT).contains(webPage));
        clickMenuItem(R.id.action_feedback);
        assertEquals("support@mail.example", nextChooserTarget().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // From here on, Robolectric throws for intents nothing resolves, so the market Uri fails
        // and rate falls back to the web page, the only intent given a resolver.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent viewWebPage = new Intent(Intent.ACTION_VIEW, Uri.parse(webPage));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(viewWebPage, new ResolveInfo());
        clickMenuItem(R.id.action_rate);
        assertEquals(webPage, nextStartedData());
    }

    /** Privacy settings: visible only while REQUIRED; outcome reaches the listener. */
    @Test
    public void privacySettings() {
        int privacySetting = R.id.action_privacySetting;
        startMainActivity();
        // The item is hidden, but a shadow click still dispatches it, and the activity answers
        // with a not-required toast.
        assertFalse(menuItem(privacySetting).isVisible());
        clickMenuItem(privacySetting);
        assertToastEndsWith("not required.");
        consentInfo.setRequirement(PrivacyOptionsRequirementStatus.REQUIRED);
        // A fresh activity is started so its menu is built after the requirement changed.
        startMainActivity();
        assertTrue(menuItem(privacySetting).isVisible());
        clickMenuItem(privacySetting);
        // Each missing piece gives its own toast: first no consent gathered, then no loaded form.
        assertToastEndsWith("not been gathered.");
        consentInfo.forms.consent.set("x");
        clickMenuItem(privacySetting);
        assertToastEndsWith("form is not available.");
        consentInfo.forms.loadedForm.set(new ConsentForm(consentInfo.forms));
        int toastCount = ShadowToast.shownToastCount();
        // Once a form is loaded, the click shows it, consent ends up true, and no toast is added.
        clickMenuItem(privacySetting);
        assertEquals(true, consentInfo.forms.consent.get());
        assertEquals(toastCount, ShadowToast.shownToastCount());
    }

    /** The slideshow crossfades every 4 s while resumed, not while paused. */
    @Test
    public void slideshow() {
        startMainActivity();
        assertTrue(views.transitionView.getDrawable() instanceof TransitionDrawable);
        // The index is already 1 after start, and each 4 s of looper time advances it by one.
        assertEquals(1, activity.slideIndex);
        mainLooper.idleFor(Duration.ofSeconds(4));
        assertEquals(2, activity.slideIndex);
        controller.pause();
        // While paused, 8 s, which would be two steps, leaves the index unchanged.
        mainLooper.idleFor(Duration.ofSeconds(8));
        assertEquals(2, activity.slideIndex);
        controller.resume();
        mainLooper.idle();
        // Resuming restarts the sequence at 0 instead of continuing from 2.
        assertEquals(0, activity.slideIndex);
    }

    /** A failed remote-config fetch is logged; the promotion stays hidden. */
    @Test
    public void remoteConfigFailure() {
        startMainActivity();
        // With reset's empty values, the failure is logged under the MainActivity tag and no
        // preference is written.
        assertTrue(hasLogs("MainActivity"));
        assertFalse(preferences().contains("showapppromotion"));
        assertPromotionVisibility(View.GONE);
    }

    /** Remote values reach the preferences; apps show and open; an empty list hides. */
    @Test
    public void promotion() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG is served as both apps' icon.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String icon = serve(png.toByteArray());
        // Two entries fill the first two icon slots and leave addImage3 gone.
        String apps = "[{name:'A',icon:'" + icon + "',link:'https://x/a'},"
                + "{name:'B',icon:'" + icon + "',link:'https://x/b'}]";
        String url = serve(apps.getBytes());
        publishPromotion(url);
        // The first start only stores the fetched flag and URL; the icons show on the second
        // start.
        startMainActivity();
        assertTrue(preferences().getBoolean("showapppromotion", false));
        assertEquals(url, preferences().getString("apppromotionurl", null));
        startMainActivity();
        idleUntil(() -> views.addImage2.getDrawable() != null);
        assertNotNull(views.addImage1.getDrawable());
        assertNotNull(views.addImage2.getDrawable());
        assertEquals(View.GONE, views.addImage3.getVisibility());
        assertPromotionVisibility(View.VISIBLE);
        views.addImage2.performClick();
        // The opened link is the app's link with the activity's referrer parameter appended.
        assertEquals("https://x/b" + activity.getReferrerParam(), nextStartedData());
        publishPromotion(serve("[]".getBytes()));
        startMainActivity();
        // Two starts again: the first stores the URL of the empty list, and the second reads it
        // and hides the promotion.
        startMainActivity();
        idleUntil(() -> views.adText.getVisibility() == View.GONE);
        assertPromotionVisibility(View.GONE);
    }

    /** onCreate makes the creations folder or reports; onDestroy frees ads and bitmaps. */
    @Test
    public void startAndDestroy() throws Exception {
        startMainActivity();
        assertTrue(creationsDir.isDirectory());
        // No crash report is logged while the folder can be made.
        assertFalse(hasLogs("FirebaseCrashlytics"));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        CropImageUtil.getInstance().bitmaps.add(bitmap);
        AdManager adManager = AdManager.getInstance();
        // The activity and interstitial are set directly so that destroy has references to clear.
        adManager.activity = activity;
        adManager.interstitial = "i";
        controller.destroy();
        assertTrue(bitmap.isRecycled());
        assertNull(AdManager.instance);
        assertNull(CropImageUtil.instance);
        assertNull(adManager.activity);
        assertNull(adManager.banner);
        assertNull(adManager.interstitial);
        creationsDir.delete();
        // A plain file at the folder's path makes the folder impossible to create, so the next
        // start must report through the crash logger.
        creationsDir.createNewFile();
        startMainActivity();
        assertTrue(hasLogs("FirebaseCrashlytics"));
    }

    void startMainActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        views = (ContentMainBinding) activity.binding.first;
        // Idling after setup runs the start-up work posted to the main looper before any check.
        mainLooper.idle();
    }

    Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    String nextStartedData() {
        return nextStartedActivity().getDataString();
    }

    Intent nextChooserTarget() {
        // Share and feedback start a chooser, and the wrapped intent sits in EXTRA_INTENT.
        return nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    void clickMenuItem(int id) {
        // The shadow dispatches the item even when it is hidden, and the idle lets any posted
        // result run.
        shadowOf(activity).clickMenuItem(id);
        mainLooper.idle();
    }

    MenuItem menuItem(int id) {
        return ((Toolbar) activity.binding.second).getMenu().findItem(id);
    }

    void assertToastEndsWith(String text) {
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(text));
    }

    SharedPreferences preferences() {
        return (SharedPreferences) PreferenceHolder.get().held;
    }

    String serve(byte[] content) throws IOException {
        // Port 0 lets the system pick a free loopback port; each call starts a new server that
        // answers every path with the same bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The exact length is sent before the body, and close ends the exchange.
            exchange.sendResponseHeaders(200, content.length);
            exchange.getResponseBody().write(content);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    void publishPromotion(String url) {
        Map<String, String> values = new HashMap<>();
        values.put("showapppromotion", "true");
        values.put("apppromotionurl", url);
        FirebaseRemoteConfig.publishServerValues(values);
    }

    void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Unlike a plain idle, each round also advances looper time by 10 ms, so delayed posts run
        // too; the wait is about 3 s at most.
        for (int attempt = 0; attempt < 300 && !done.getAsBoolean(); attempt++) {
            Thread.sleep(10);
            mainLooper.idleFor(Duration.ofMillis(10));
        }
    }

    boolean hasLogs(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    void assertPromotionVisibility(int visibility) {
        assertEquals(visibility, views.adText.getVisibility());
        assertEquals(visibility, views.adImageContainer.getVisibility());
    }

    void clickDialogButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches the dialog's views by their visible text and clicks the first; if no view
        // matches, get throws IndexOutOfBoundsException.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        mainLooper.idle();
    }
}
