/*
 * Runs the app's splash screen. onCreate shows the layout fullscreen, starts a countdown and sends
 * a consent-information request to a loader executor. If the consent manager already allows ad
 * requests, onCreate also starts ad SDK setup through initializeMobileAds. That setup shares state
 * with other callers through the setting manager's two locks. onResume re-posts splashTask on the
 * main-thread handler and opens MainActivity once secondsRemaining has reached zero or below;
 * onPause removes the pending task.
 */
package com.valdezo.photosuit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlagLoader;

import settings.DebugSettings;

import consent.ConsentManager;

import ui.BaseActivity;
import base.SplashCountdown;
import base.AdsInitListener;

import java.util.concurrent.atomic.AtomicBoolean;

import adapters.ListenerAdapter;

import builders.DebugSettingsBuilder;

import callbacks.TaskCallback;

import config.RequestConfig;

import loaders.RequestLoader;

import params.RequestParams;

import tasks.SplashTask;

import runners.LoadRunnable;

import ads.AdsFlags;
import ads.AdsSettingManager;
import ads.InitStatusCallback;
import ads.InitTask;
import ads.RequestConfigParcel;

import shared.BindingHolder;
import shared.ConsentInfoStore;

import logging.AdsLogger;

import util.ReadyNotifier;

public class SplasActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public BindingHolder binding;
    public ConsentManager consentManager;
    /**
     * Checked by initializeMobileAds with getAndSet, so its body runs only for the first call on
     * this instance, even if calls come from several threads.
     */
    public final AtomicBoolean adsInitCalled = new AtomicBoolean(false);
    /**
     * Starts at 1, so onResume moves on only after this value has dropped to 0 or below.
     */
    public long secondsRemaining = 1;
    /**
     * Bound to the main looper, so splashTask always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SplashTask splashTask = new SplashTask(2, this);
    public SplashCountdown splashTimer;
    public Drawable[] splashImages;
    public int imageIndex = 0;

    public final void initializeMobileAds() {
        // getAndSet returns the previous value; every call after the first sees true and returns
        // here, skipping the Audience Network and adManager steps too.
        if (this.adsInitCalled.getAndSet(true)) {
            return;
        }
        AdsInitListener initListener = new AdsInitListener();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // A break from this labelled block skips the manager-lock section but still reaches the
        // Audience Network call and adManager attach after it.
        initialization:
        {
            // The check-and-set of initializing and initialized happens under stateLock, so only
            // one caller goes on to the setup below; the others queue their listener or return
            // early.
            synchronized (settingManager.stateLock) {
                // Initialization already running: just queue the listener.
                if (settingManager.initializing) {
                    settingManager.initListeners.add(initListener);
                    break initialization;
                }
                // When setup has already finished, no listener is queued; getStatus is called and
                // ReadyNotifier is told directly.
                if (settingManager.initialized) {
                    settingManager.getStatus();
                    Log.d("SplasActivity", "initializeMobileAdsSdk: ");
                    ReadyNotifier.notifyReady();
                    break initialization;
                }
                // Set before the lock is released, so a concurrent caller takes the queueing
                // branch instead of starting a second setup.
                settingManager.initializing = true;
                settingManager.initListeners.add(initListener);
            }
            synchronized (settingManager.managerLock) {
                try {
                    settingManager.ensureManager(this);
                    settingManager.manager.addInitCallback(new InitStatusCallback(settingManager));
                    settingManager.manager.setAdapterCreator(new AdapterCreator());
                    RequestConfig requestConfig = settingManager.requestConfig;
                    // A value of -1 means the tag is unset; the parcel is sent if either tag is
                    // set, e.g. childDirectedTag 1 with underAgeTag -1.
                    if (requestConfig.childDirectedTag != -1 || requestConfig.underAgeTag != -1) {
                        try {
                            settingManager.manager.setRequestConfig(new RequestConfigParcel(requestConfig));
                        } catch (RemoteException e) {
                            AdsLogger.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException initError) {
                    AdsLogger.error("MobileAdsSettingManager initialization failed", initError);
                }
                // Flags are loaded before the reads on the next lines.
                AdsFlagLoader.load(this);
                // Background thread if INIT_ON_BACKGROUND and the executor flag are both true;
                // UI-thread executor if INIT_ON_UI_THREAD and the executor flag are; otherwise
                // initializeNow runs synchronously under managerLock.
                if (AdsFlag.INIT_ON_BACKGROUND.get() && AdsFlags.instance.reader.read(AdsFlagLoader.INIT_ON_EXECUTOR)) {
                    AdsLogger.debug("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new InitTask(settingManager, this, initListener, 0));
                } else if (AdsFlag.INIT_ON_UI_THREAD.get() && AdsFlags.instance.reader.read(AdsFlagLoader.INIT_ON_EXECUTOR)) {
                    AdsExecutors.UI_THREAD.execute(new InitTask(settingManager, this, initListener, 1));
                } else {
                    AdsLogger.debug("Initializing on calling thread");
                    settingManager.initializeNow(this);
                }
            }
        }
        AudienceNetworkAds.initialize(this);
        ((MyApp) getApplication()).adManager.attach(this);
    }

    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Forwards the splash's incoming extras to MainActivity; finish then removes the splash
        // from the back stack.
        intent.putExtras(getIntent());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);

        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.splas_activity, null, false);
        // Holds the ID being looked up, so the exception below names the first view that was not
        // found.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
        if (progressBar != null) {
            missingId = R.id.splas_imageview;
            ImageView splashImage = (ImageView) ViewBindings.findChildViewById(root, R.id.splas_imageview);
            if (splashImage != null) {
                this.binding = new BindingHolder((ConstraintLayout) root, progressBar, splashImage, 19);

                setContentView(this.binding.getRoot());
                // Any earlier timer is cancelled before being replaced, so two countdowns never
                // run at once.
                if (this.splashTimer != null) {
                    this.splashTimer.cancel();
                }
                this.splashTimer = new SplashCountdown(this);
                this.splashTimer.start();

                this.consentManager = ConsentManager.getInstance(this);
                TaskCallback consentCallback = new TaskCallback(16, this);
                DebugSettingsBuilder debugSettingsBuilder = new DebugSettingsBuilder(this);
                debugSettingsBuilder.debugGeography = 1;
                DebugSettings debugSettings = debugSettingsBuilder.build();
                RequestParams paramsBuilder = new RequestParams();
                paramsBuilder.debugSettings = debugSettings;
                RequestParams requestParams = new RequestParams(paramsBuilder);
                this.consentManager.infoUpdateRequested = true;
                ConsentInfoStore infoStore = this.consentManager.consentInfo;
                ListenerAdapter successListener = new ListenerAdapter(this, 7, consentCallback);
                TaskCallback failureListener = new TaskCallback(19, consentCallback);
                // updateRequested is set under the store's lock; lastParams is assigned after the
                // lock is released.
                synchronized (infoStore.lock) {
                    infoStore.updateRequested = true;
                }
                infoStore.lastParams = requestParams;
                RequestLoader requestLoader = infoStore.requestLoader;
                // The request goes to the loader's executor. The success and failure listeners
                // both wrap consentCallback.
                requestLoader.executor.execute(new LoadRunnable(requestLoader, this, requestParams, successListener, failureListener, 1, 0));
                // Ads start here only if canRequestAds is already true. The adsInitCalled guard
                // keeps any later call from repeating the setup.
                if (this.consentManager.canRequestAds()) {
                    initializeMobileAds();
                }
                return;
            }
        }
        // Reached when either lookup returned null. getResourceName supplies the full resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        // Drops any pending run of splashTask so it does not fire while the activity is paused.
        this.handler.removeCallbacks(this.splashTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting leaves at most one queued copy, even if onResume runs twice
        // without onPause in between.
        this.handler.removeCallbacks(this.splashTask);
        this.handler.post(this.splashTask);

        if (this.secondsRemaining <= 0) {
            startMainActivity();
        }
    }
}
