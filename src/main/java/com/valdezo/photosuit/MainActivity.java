/*
 * Runs the app's main screen. onCreate inflates the layout and binds each required view by id,
 * installs the toolbar as the action bar, loads a banner, wires the home buttons to
 * MainScreenAction codes, starts a remote-config fetch and activate chain, prepares the creations
 * folder and shows or hides the promotion area. The options menu handles rating, privacy, sharing,
 * feedback, the creations list and the consent privacy form. A slideshow runnable is posted on the
 * main handler while the screen is resumed. onDestroy also tears down the shared ad and crop-image
 * singletons.
 */
package com.valdezo.photosuit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.ump.ConsentForm;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import java.io.File;

import ads.AdManager;

import consent.ConsentManager;

import core.Analytics;

import helpers.ClickHelper;

import loaders.RequestLoader;

import params.RequestParams;

import runners.ForgetShownForm;
import runners.LoadRunnable;
import runners.MainThread;
import runners.NoPrivacyOptionsForm;
import runners.RetryFailure;
import runners.RetrySuccess;

import shared.BindingHolder;
import shared.ConsentComponents;
import shared.ConsentFormHolder;
import shared.ConsentInfoStore;
import shared.ConsentInfoStore.PrivacyOptionsRequirementStatus;

import ui.BaseActivity;

public class MainActivity extends BaseActivity {
    public static final int EXIT_ACTION = 0;

    /**
     * Set once in onCreate. first holds the ContentMainBinding of the included layout and second
     * the toolbar; the casts elsewhere depend on that order.
     */
    public BindingHolder binding;
    /**
     * Stays null when Firebase supplies no default instance; onCreate then shows a toast and skips
     * the fetch chain.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Created as the last step of onCreate, so a back press before that point falls through to the
     * default behaviour.
     */
    public ExitDialog exitDialog;
    public Drawable[] drawables;
    /**
     * Bound to the main looper, so updateRunnable always runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted in onResume and removed in onPause and onDestroy, so it only runs while the screen is
     * in the foreground.
     */
    public final MainSlideshow updateRunnable;
    public int slideIndex;

    public MainActivity() {
        // Both launchers are registered in the constructor because the activity result API
        // requires registration before the activity is started. Picked content goes to
        // MainScreenAction code 0, and a taken picture goes to PreferenceHolder with 26.
        registerForActivityResult(new ActivityResultContracts.GetContent(), new MainScreenAction(this, 0));
        registerForActivityResult(new ActivityResultContracts.TakePicture(), new PreferenceHolder(26, this));
        updateRunnable = new MainSlideshow(1, this);
        slideIndex = 0;
    }

    @Override
    public final void onBackPressed() {
        if (exitDialog != null) {
            // onYes is replaced on every press before show, so the dialog's confirm action always
            // refers to this activity.
            exitDialog.onYes = new DefaultBackAction(22, this);
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        BindingHolder inflatedBinding = null;
        // Starts at the first view looked up. Each later step updates it before its lookup, so
        // after a break it names the view that was not found.
        int missingId = R.id.main_include;
        // Binds the layout's views; missingId tracks the first required view that is absent
        findViews:
        {
            // main_include is searched in the root. The next nineteen views are searched inside
            // it, and the toolbar is searched in the root again.
            View mainInclude = ViewBindings.findChildViewById(root, R.id.main_include);
            if (mainInclude == null) {
                break findViews;
            }
            missingId = R.id.adConatiner;
            LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(mainInclude, R.id.adConatiner);
            if (adContainer == null) {
                break findViews;
            }
            missingId = R.id.ad_image_container;
            LinearLayout adImageContainer = (LinearLayout) ViewBindings.findChildViewById(mainInclude, R.id.ad_image_container);
            if (adImageContainer == null) {
                break findViews;
            }
            missingId = R.id.adText;
            TextView adText = (TextView) ViewBindings.findChildViewById(mainInclude, R.id.adText);
            if (adText == null) {
                break findViews;
            }
            missingId = R.id.adView_shareactivity;
            AdView adView = (AdView) ViewBindings.findChildViewById(mainInclude, R.id.adView_shareactivity);
            if (adView == null) {
                break findViews;
            }
            missingId = R.id.addimage1;
            ImageView addImage1 = (ImageView) ViewBindings.findChildViewById(mainInclude, R.id.addimage1);
            if (addImage1 == null) {
                break findViews;
            }
            missingId = R.id.addimage2;
            ImageView addImage2 = (ImageView) ViewBindings.findChildViewById(mainInclude, R.id.addimage2);
            if (addImage2 == null) {
                break findViews;
            }
            missingId = R.id.addimage3;
            ImageView addImage3 = (ImageView) ViewBindings.findChildViewById(mainInclude, R.id.addimage3);
            if (addImage3 == null) {
                break findViews;
            }
            missingId = R.id.backBtn;
            Button backBtn = (Button) ViewBindings.findChildViewById(mainInclude, R.id.backBtn);
            if (backBtn == null) {
                break findViews;
            }
            missingId = R.id.cameraBtn;
            LinearLayout cameraBtn = (LinearLayout) ViewBindings.findChildViewById(mainInclude, R.id.cameraBtn);
            if (cameraBtn == null) {
                break findViews;
            }
            missingId = R.id.cameraBtnParent;
            MaterialCardView cameraBtnParent = (MaterialCardView) ViewBindings.findChildViewById(mainInclude, R.id.cameraBtnParent);
            if (cameraBtnParent == null) {
                break findViews;
            }
            missingId = R.id.creationBtn;
            LinearLayout creationBtn = (LinearLayout) ViewBindings.findChildViewById(mainInclude, R.id.creationBtn);
            if (creationBtn == null) {
                break findViews;
            }
            missingId = R.id.creationBtnParent;
            MaterialCardView creationBtnParent = (MaterialCardView) ViewBindings.findChildViewById(mainInclude, R.id.creationBtnParent);
            if (creationBtnParent == null) {
                break findViews;
            }
            missingId = R.id.galleryBtn;
            LinearLayout galleryBtn = (LinearLayout) ViewBindings.findChildViewById(mainInclude, R.id.galleryBtn);
            if (galleryBtn == null) {
                break findViews;
            }
            missingId = R.id.galleryBtnParent;
            MaterialCardView galleryBtnParent = (MaterialCardView) ViewBindings.findChildViewById(mainInclude, R.id.galleryBtnParent);
            if (galleryBtnParent == null) {
                break findViews;
            }
            missingId = R.id.guidline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(mainInclude, R.id.guidline1);
            if (guideline1 == null) {
                break findViews;
            }
            missingId = R.id.guidline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(mainInclude, R.id.guidline2);
            if (guideline2 == null) {
                break findViews;
            }
            missingId = R.id.main_constraint;
            ConstraintLayout mainConstraint = (ConstraintLayout) ViewBindings.findChildViewById(mainInclude, R.id.main_constraint);
            if (mainConstraint == null) {
                break findViews;
            }
            missingId = R.id.trasition_view;
            ImageView transitionView = (ImageView) ViewBindings.findChildViewById(mainInclude, R.id.trasition_view);
            if (transitionView == null) {
                break findViews;
            }
            missingId = R.id.trasitionViewParent;
            RelativeLayout transitionViewParent = (RelativeLayout) ViewBindings.findChildViewById(mainInclude, R.id.trasitionViewParent);
            if (transitionViewParent == null) {
                break findViews;
            }
            // Built only after every inner view was found. The include root itself is cast to
            // ConstraintLayout.
            ContentMainBinding mainViews = new ContentMainBinding((ConstraintLayout) mainInclude, adContainer,
                    adImageContainer, adText, adView, addImage1, addImage2, addImage3, backBtn, cameraBtn,
                    cameraBtnParent, creationBtn, creationBtnParent, galleryBtn, galleryBtnParent, guideline1,
                    guideline2, mainConstraint, transitionView, transitionViewParent);
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                break findViews;
            }
            // The toolbar lookup is the last step, so a non-null binding here means every required
            // view exists.
            inflatedBinding = new BindingHolder((CoordinatorLayout) root, mainViews, toolbar, 16);
        }
        // This is reached with null only through a break. For example, if adText is absent,
        // missingId is R.id.adText and its resource name ends the exception message.
        if (inflatedBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflatedBinding;
        setContentView((CoordinatorLayout) binding.root);

        // Installs the toolbar as the support action bar
        MaterialToolbar supportToolbar = (MaterialToolbar) binding.second;
        // Does the same work as setSupportActionBar, and only when the delegate's host is an
        // Activity.
        AppCompatDelegateImpl delegate = getDelegate();
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                // Thrown when the theme already supplies a window decor action bar, since the
                // toolbar cannot replace it.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Cleared so the menu inflater is rebuilt for the new action bar on its next use.
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                // The previous action bar is destroyed before it is replaced.
                actionBar.onDestroy();
            }
            delegate.mActionBar = null;
            if (supportToolbar != null) {
                Object host = delegate.mHost;
                // The title is taken from the activity when the host is one, otherwise from the
                // title stored on the delegate.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(supportToolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle,
                        delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                // Routes the window's menu callbacks to the toolbar action bar. Without a toolbar
                // the routing is cleared.
                delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
            } else {
                delegate.mAppCompatWindowCallback.mActionBarCallback = null;
            }
            // Forces the menu to be rebuilt so onCreateOptionsMenu fills the new toolbar.
            delegate.invalidateOptionsMenu();
        }

        AdManager.getInstance().loadBanner(this, ((ContentMainBinding) binding.first).adContainer);

        // The second argument picks the action: 1 gallery, 2 camera, 3 creations, 4 back. Codes 0
        // and 5 are used by the content result and the promotion load.
        ClickHelper.setOnClick(((ContentMainBinding) binding.first).galleryBtn, new MainScreenAction(this, 1));
        ClickHelper.setOnClick(((ContentMainBinding) binding.first).cameraBtn, new MainScreenAction(this, 2));
        ClickHelper.setOnClick(((ContentMainBinding) binding.first).creationBtn, new MainScreenAction(this, 3));
        ClickHelper.setOnClick(((ContentMainBinding) binding.first).backBtn, new MainScreenAction(this, 4));

        if (ConsentManager.getInstance(this).consentInfo.getPrivacyOptionsRequirementStatus()
                == PrivacyOptionsRequirementStatus.REQUIRED) {
            // Rebuilds the menu so the privacy-settings item, whose visibility onCreateOptionsMenu
            // checks on the same status, appears.
            invalidateOptionsMenu();
        }

        Bundle bundle = new Bundle();
        bundle.putString("location", "MainActivity");
        Analytics.getInstance().logEvent(bundle, "Main_onCreate");

        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        if (remoteConfig == null) {
            Toast.makeText(this, "Remote is Unavailable Right Now", Toast.LENGTH_SHORT).show();
        } else {
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // 3600 seconds sets at least one hour between fetches. The settings are applied as a
            // task on the config executor, not inline.
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
            FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
            Tasks.call(remoteConfig.executor, new SetConfigSettings(remoteConfig, 0, remoteConfigSettings));

            // Fetch and activate
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            ConfigMetadataClient fetchMetadata = fetchHandler.frcMetadata;
            // Uses the interval stored in the fetch metadata, or the default if none was ever stored.
            long minimumFetchInterval = fetchMetadata.metadata.getLong("minimum_fetch_interval_in_seconds",
                    ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // The fetch waits for the cached configs task and then runs FetchContinuation on the
            // fetch handler's executor with the interval read just above.
            Task<Object> cachedTask = fetchHandler.fetchedConfigsCache.get();
            FetchContinuation fetchContinuation = new FetchContinuation(2, minimumFetchInterval, fetchHandler);
            Task<Object> fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
                    .onSuccessTask(new ReportOrPassOn(26));
            ActivateContinuation activateContinuation = new ActivateContinuation(remoteConfig);
            // Activation is chained after the fetch and runs on the config's executor. Both listeners
            // below are attached to the activation task, not the fetch.
            Task<Boolean> activateTask = fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation);
            // Receives the Boolean result of activation, not of the fetch.
            activateTask.addOnSuccessListener(new SavePromotionSettings(this));
            activateTask.addOnFailureListener(new LogRemoteConfigFailure(0, this));
        }

        // FallbackRunner runs CreateFolder on the creations path, with ReportOrPassOn(29) as its
        // second argument. openCreations later lists this same directory.
        new FallbackRunner(13).run(new CreateFolder(new File(MyApp.getInstance().getCreationsPath()), 3), new ReportOrPassOn(29));

        try {
            // An absent key counts as false, which hides adText and adImageContainer.
            boolean showPro = ((SharedPreferences) PreferenceHolder.get().held).getBoolean("showapppromotion", false);
            if (showPro) {
                // Code 5 tells MainScreenAction how to handle the loaded promotion.
                PromotionRequest.load(this, new MainScreenAction(this, 5));
            } else {
                ((ContentMainBinding) binding.first).adText.setVisibility(View.GONE);
                ((ContentMainBinding) binding.first).adImageContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while reading the preference or starting the load is recorded and
            // swallowed, so exitDialog below is still created.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        exitDialog = new ExitDialog(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The item is shown only when the consent status is REQUIRED, the same test onCreate uses
        // before it invalidates the menu.
        menu.findItem(R.id.action_privacySetting)
                .setVisible(ConsentManager.getInstance(this).consentInfo.getPrivacyOptionsRequirementStatus()
                        == PrivacyOptionsRequirementStatus.REQUIRED);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Removed before super.onDestroy so no slideshow step runs while the activity is torn
        // down.
        mainHandler.removeCallbacks(updateRunnable);
        super.onDestroy();
        AdManager adsHelper = AdManager.getInstance();
        try {
            // The static reference is cleared first. The local adsHelper still points at the old
            // object, so its activity, banner and interstitial can be released afterwards.
            AdManager.instance = null;
            adsHelper.activity = null;
            adsHelper.banner = null;
            adsHelper.interstitial = null;
        } catch (Exception e) {
            Log.d("AdsHelper", "dispose: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        CropImageUtil cropImageUtil = CropImageUtil.getInstance();
        try {
            CropImageUtil.instance = null;
            // Recycles each non-null bitmap that is not already recycled. Errors in either block
            // are logged and recorded, never thrown, so destruction always completes.
            for (Bitmap bitmap : cropImageUtil.bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            Log.d("CropImageUtil", "disposeBitmaps: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Built from the package name and shared by the rate and share items.
        String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        if (itemId == R.id.action_rate) {
            // FallbackRunner gets OpenStoreApp first and OpenWebPageFallback, with 0 as its last
            // argument, second.
            new FallbackRunner(13).run(new OpenStoreApp(this, 13, appUrl), new OpenWebPageFallback(this, appUrl, 0));
            return true;
        }
        if (itemId == R.id.action_privacy) {
            Uri uri = Uri.parse("https://privacy.example/privacy.html");
            // ACTION_VIEW hands the privacy page to whichever app handles that URI.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }
        if (itemId == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // NEW_TASK lets the chosen share target start in its own task.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.app_name));
            // The body is a greeting, the app name in quotes, a newline and the store URL.
            share.putExtra(Intent.EXTRA_TEXT, "Hey!\nTry this awesome app '" +
                    getResources().getString(R.string.app_name) + "' at\n" + appUrl);
            startActivity(Intent.createChooser(share, "Share Via"));
            return true;
        }
        if (itemId == R.id.action_feedback) {
            Intent i = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of addresses; this one has a single recipient.
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
            i.setType("plain/text");
            i.putExtra(android.content.Intent.EXTRA_TEXT, "" + getResources().getString(R.string.email_msg));
            startActivity(Intent.createChooser(i, getResources().getString(R.string.chooser_text)));
            return true;
        }
        if (itemId == R.id.action_viewcreations) {
            openCreations();
            return true;
        }
        if (itemId == R.id.action_privacySetting) {
            ConsentManager.getInstance(this);
            PrivacyOptionsListener dismissListener = new PrivacyOptionsListener();
            // The form holder is fetched before the consent information, and both come from the
            // same ConsentComponents for this activity.
            ConsentFormHolder forms = ConsentComponents.get(this).consentForms.get();
            MainThread.check();
            ConsentInfoStore consentInformation = ConsentComponents.get(this).consentInformation.get();
            // Every outcome reports to dismissListener by a post to MainThread.handler, each branch
            // with its own second argument from 0 to 3.
            if (consentInformation == null) {MainThread.handler.post(new NoPrivacyOptionsForm(dismissListener, 0));}
            else {
                // True only when consent is currently recorded.
                boolean canRequestAdsAvailable = consentInformation.forms.consent.get() != null;

                // A retry runs only if a previous request was flagged (read under the lock) and
                // none is in progress. Otherwise it only logs both flags.
                if (!canRequestAdsAvailable && consentInformation.getPrivacyOptionsRequirementStatus() != PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    // The listener is notified with 1 before the retry decision, so it hears back
                    // whether or not a retry starts.
                    MainThread.handler.post(new NoPrivacyOptionsForm(dismissListener, 1));
                    boolean retry = false;
                    synchronized (consentInformation.lock) {
                        // Only the flag read is held under the lock. The in-progress check and set
                        // below run outside it.
                        retry = consentInformation.updateRequested;
                    }
                    if (retry && !consentInformation.retryRequestIsInProgress()) {
                        // Retry request if the previous one was not completed.
                        consentInformation.setRetryRequestInProgress(true);
                        // The retry reuses the parameters of the last request. Both callbacks
                        // receive the same consent information.
                        RequestParams params = consentInformation.lastParams;
                        RetrySuccess onSuccess = new RetrySuccess(19, consentInformation);
                        RetryFailure onFailure = new RetryFailure(18, consentInformation);
                        RequestLoader loader = consentInformation.requestLoader;

                        // Runs on the loader's executor, so this menu handler returns at once
                        // while the request loads.
                        loader.executor.execute(new LoadRunnable(loader, this, params, onSuccess, onFailure, 1, 0));
                    } else {
                        Log.w(
                                "UserMessagingPlatform",
                                    "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                                            + consentInformation.consentInfoUpdateHasBeenCalled()
                                    + ", retryRequestIsInProgress="
                                            + consentInformation.retryRequestIsInProgress());
                    }
                } else if (consentInformation.getPrivacyOptionsRequirementStatus() == PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    // No privacy options are required.
                    MainThread.handler.post(new NoPrivacyOptionsForm(dismissListener, 2));
                } else {
                    // Show the privacy options form.
                    ConsentForm form = forms.loadedForm.get();
                    // A null form reports 3 instead of showing anything.
                    if (form == null) {
                        MainThread.handler.post(new NoPrivacyOptionsForm(dismissListener, 3));
                    } else {
                        // dismissListener is passed to the form, so its dismissal reaches the same
                        // listener as the other branches.
                        form.show(this, dismissListener);
                        // Queued on the holder's executor only after the form was handed the listener.
                        forms.executor.execute(new ForgetShownForm(25, forms));
                    }
                }
            }
            // Every branch of the privacy-settings item consumes the click.
            return true;
        }
        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Stops the slideshow while the screen is not visible. onResume posts it again.
        mainHandler.removeCallbacks(updateRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting keeps a single pending copy, even if onResume runs twice without
        // onPause.
        mainHandler.removeCallbacks(updateRunnable);
        mainHandler.post(updateRunnable);
    }

    public final void openCreations() {
        Bundle bundle = new Bundle();
        bundle.putString("location", "main_activity");
        Analytics.getInstance().logEvent(bundle, "creation_click");
        File directory = new File(MyApp.getInstance().getCreationsPath());
        // listFiles returns null when the path is missing or not a directory. Both null and an
        // empty folder show the toast, so CreationActivity opens only when at least one file
        // exists.
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            Intent intent = new Intent(this, CreationActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.create_image_first, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the URL from the caller instead of building it from the package name as
     * onOptionsItemSelected does.
     */
    public final void requestRating(String appUrl) {
                // The same call as the rate menu item, except that OpenWebPageFallback gets 1 instead of 0 as its last
        // argument.
        new FallbackRunner(13).run(new OpenStoreApp(this, 13, appUrl), new OpenWebPageFallback(this, appUrl, 1));
    }

    /**
     * Static entry point that runs the framework back behaviour directly, bypassing this class's
     * override and so its exit dialog.
     */
    public static void callSuperOnBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    public final String getReferrerParam() {
        // %3D encodes '=' and %26 encodes '&', so the decoded referrer is
        // utm_source=name&utm_medium=icon&utm_content=name, with the app name inserted as is.
        return "&referrer=utm_source%3D" + getString(R.string.app_name) + "%26utm_medium%3Dicon%26utm_content%3D" + getString(R.string.app_name);
    }

    /**
     * Needed because a static method cannot call super, so callSuperOnBackPressed goes through
     * this instance method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
