/*
 * Robolectric tests for the splash activity: its timed image cycle and progress bar, the hand-off
 * to MainActivity, the consent flow and the one-time start of mobile ads. The main looper is
 * paused, so each idle call moves the clock forward and runs the tasks that fall due, which is how
 * the tests step the timer. A @Before step resets the consent store the activity reads through
 * ConsentManager. The ads test sets AdsSettingManager's shared flags and listener list directly.
 */
package com.valdezo.photosuit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static util.ReadyNotifier.ready;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ads.AdManager;
import ads.AdsSettingManager;
import callbacks.TaskCallback;
import consent.ConsentManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import params.RequestParams;
import runners.LoadRunnable;
import settings.DebugSettings;
import shared.ConsentInfoStore;
import shared.ConsentInfoStore.PrivacyOptionsRequirementStatus;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The consent store the activity uses, taken from ConsentManager for the current application;
     * tests read it and set it to steer the consent flow.
     */
    private ConsentInfoStore consentInfo;

    @Before
    public void resetConsent() {
        consentInfo = ConsentManager.getInstance(getApplication()).consentInfo;
        // Requirement, consent and loaded form are reset so each test starts the same way, because
        // the store comes from ConsentManager's getInstance and may outlive a single test.
        consentInfo.setRequirement(PrivacyOptionsRequirementStatus.UNKNOWN);
        consentInfo.forms.consent.set(null);
        consentInfo.forms.loadedForm.set(null);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Checks that the intent targets MainActivity and returns it, so the caller can go on to read
     * its extras.
     */
    private static Intent assertOpensMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Splash cycles images while resumed, then opens MainActivity. */
    @Test
    public void start() {
        // The extra k=v lets the test check that the splash passes its launch extras on to
        // MainActivity.
        ActivityController<SplasActivity> controller =
                buildActivity(SplasActivity.class, new Intent().putExtra("k", "v")).setup();
        SplasActivity activity = controller.get();
        ImageView image = activity.findViewById(R.id.splas_imageview);
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        // After setup the first image shows at once; each further 1000 ms shows the next image and
        // adds one to the progress bar.
        idle(0);
        assertEquals(3, activity.splashImages.length);
        assertSame(activity.splashImages[0], image.getDrawable());
        idle(1000);
        assertSame(activity.splashImages[1], image.getDrawable());
        assertEquals(1, progress.getProgress());
        // While paused the timer does not move: after 1000 ms the index is still 1 and nothing has
        // been started.
        controller.pause();
        idle(1000);
        assertEquals(1, activity.imageIndex);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Resuming steps on at once (index 2), and 1000 ms later progress reaches 3, which opens
        // MainActivity and finishes the splash.
        controller.resume();
        idle(0);
        assertEquals(2, activity.imageIndex);
        idle(1000);
        assertEquals(3, progress.getProgress());
        assertEquals("v", assertOpensMain(shadowOf(activity).getNextStartedActivity()).getStringExtra("k"));
        assertTrue(activity.isFinishing());
        // A second splash, with its timer cancelled and zero seconds left, opens MainActivity on
        // resume alone.
        controller = buildActivity(SplasActivity.class).create().start();
        controller.get().splashTimer.cancel();
        controller.get().secondsRemaining = 0;
        assertOpensMain(shadowOf(controller.resume().get()).getNextStartedActivity());
    }

    /** EEA consent form, then ads; failures reach the same callback. */
    @Test
    public void consent() {
        // Once the looper idles, setup has produced a REQUIRED status, a loaded form and a call to
        // start ads; getAndSet(false) clears that flag for the checks below.
        SplasActivity activity = buildActivity(SplasActivity.class).setup().get();
        idle(0);
        assertEquals(PrivacyOptionsRequirementStatus.REQUIRED, consentInfo.getPrivacyOptionsRequirementStatus());
        assertNotNull(consentInfo.forms.loadedForm.get());
        assertTrue(activity.adsInitCalled.getAndSet(false));
        // The same load task runs twice through the nested callbacks, and consent decides the
        // result: with consent null ads are not started, with consent true they are.
        consentInfo.forms.consent.set(null);
        RequestParams params = new RequestParams();
        params.debugSettings = new DebugSettings(9);
        TaskCallback callback = new TaskCallback(19, new TaskCallback(16, activity));
        Runnable failingUpdate = new LoadRunnable(consentInfo.requestLoader, activity, params, null, callback, 1, 0);
        failingUpdate.run();
        assertFalse(activity.adsInitCalled.get());
        consentInfo.forms.consent.set(true);
        failingUpdate.run();
        assertTrue(activity.adsInitCalled.get());
    }

    /** Ads start once: queued, told again, or initialised. */
    @Test
    public void ads() {
        SplasActivity activity = buildActivity(SplasActivity.class).setup().get();
        AdsSettingManager settings = AdsSettingManager.getInstance();
        // The listener list belongs to the shared AdsSettingManager instance, so it is emptied
        // first to keep the size check exact.
        settings.initListeners.clear();
        // While initialisation is in progress the activity's listener is queued and not yet
        // called, so ready stays false.
        initializeAds(activity, settings, true, false);
        assertEquals(1, settings.initListeners.size());
        assertFalse(ready);
        // With neither flag set, initialisation finishes at once: ready becomes true, initialized
        // is set and the queue is drained.
        initializeAds(activity, settings, false, false);
        assertTrue(ready);
        assertTrue(settings.initialized);
        assertTrue(settings.initListeners.isEmpty());
        initializeAds(activity, settings, false, true);
        assertTrue(ready);
        // adsInitCalled is left true from the last helper call, so this call produces no log and
        // does not set ready; ads start only once per activity.
        ready = false;
        ShadowLog.clear();
        activity.initializeMobileAds();
        assertFalse(ready);
        assertTrue(ShadowLog.getLogsForTag("AudienceNetworkAds").isEmpty());
    }

    /**
     * Sets both AdsSettingManager flags for one case and clears ready, the log and the activity's
     * guards. It then calls initializeMobileAds and checks for one AudienceNetworkAds log entry
     * and that the app's AdManager now holds the activity.
     */
    private static void initializeAds(SplasActivity activity, AdsSettingManager settings,
            boolean initializing, boolean initialized) {
        settings.initializing = initializing;
        settings.initialized = initialized;
        ready = false;
        ShadowLog.clear();
        AdManager adManager = ((MyApp) activity.getApplication()).adManager;
        adManager.activity = null;
        activity.adsInitCalled.set(false);
        activity.initializeMobileAds();
        assertEquals(1, ShadowLog.getLogsForTag("AudienceNetworkAds").size());
        assertSame(activity, adManager.activity);
    }
}
