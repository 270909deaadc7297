/*
 * Robolectric tests for the WomenSareMenu screen and the gallery picker it launches. They cover
 * the banner and background slideshow, the start dialog's gallery and camera paths with their
 * permissions and results, the Folder, Rate and Share buttons, the remote-config update prompt and
 * the exit dialog. Most tests go through start, which publishes remote-config values before
 * building the activity and then drops any launches made during setup. As a result,
 * nextStartedActivity returns only what the test itself caused. Dialogs are found through
 * ShadowDialog and clicked by their visible text or by id.
 */
package com.velrenix.womensaree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.gallery.activity.ImageSelectAcivity;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdezo.photosuit.CreationActivity;
import com.valdezo.photosuit.EditorActivity;
import com.valdezo.photosuit.MyApp;
import com.valdezo.photosuit.PreferenceHolder;
import com.valdezo.photosuit.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WomenSareMenuTest {

    /**
     * The store listing link for the app's package; the Rate, Share and Update checks all compare
     * against it.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.valdezo.photosuit";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by start or screen; the helpers below act on it.
     */
    private WomenSareMenu activity;

    /** FileProvider keeps each authority's roots for the process, and each test has new folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static map, so reflection reads it with a null target. Clearing it
        // makes the next FileProvider URI be built from this test's folders, which the camera
        // check relies on.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Takes keys and values in turn, e.g. start("a","1","b","2") publishes {a=1, b=2}; an odd
     * count throws at index+1. With no arguments an empty map is published, which the
     * remote-config test uses to make the fetch fail.
     */
    void start(String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            values.put(keysAndValues[index], keysAndValues[index + 1]);
        }
        FirebaseRemoteConfig.publishServerValues(values);
        activity = Robolectric.buildActivity(WomenSareMenu.class).setup().get();
        // Setup may launch activities; clearing them leaves later checks to see only launches the
        // test caused.
        shadowOf(app).clearNextStartedActivities();
    }

    void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the string,
     * ignoring case. The last match is clicked, and an empty result throws. The idle(0) afterwards
     * runs work the click posts, such as a dismissal.
     */
    void clickText(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(views.size() - 1).performClick();
        idle(0);
    }

    /**
     * Opens the start dialog and clicks the given button in the newest dialog.
     */
    void clickStartDialogButton(int buttonId) {
        activity.findViewById(R.id.btnStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    /**
     * Denies the permission and expects the toast, then grants it and clicks again, returning the
     * request for result that the second click started. The list of started activities is then
     * cleared, so the next nextStartedActivity sees only what the result causes.
     */
    IntentForResult pickWithPermission(int buttonId, String permission, String deniedToast) {
        shadowOf(app).denyPermissions(permission);
        clickStartDialogButton(buttonId);
        assertEquals(deniedToast, latestToast());
        shadowOf(app).grantPermissions(permission);
        clickStartDialogButton(buttonId);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(app).clearNextStartedActivities();
        return request;
    }

    void assertEditorOpened(Uri image) {
        Intent intent = nextStartedActivity();
        assertEquals(EditorActivity.class.getName(), className(intent));
        assertEquals(image, intent.getData());
    }

    /** Guards the banner, the slideshow, which runs only while resumed, and a rotation. */
    @Test
    public void screen() {
        ActivityController<WomenSareMenu> controller = Robolectric.buildActivity(WomenSareMenu.class).setup();
        activity = controller.get();
        ViewGroup adContainer = activity.findViewById(R.id.adContainer);
        // Setup has already placed the banner as the first child of the ad container.
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        View slideshow = activity.findViewById(R.id.remainArea);
        // 10 ms lets the first slide, a TransitionDrawable, be set; after 4000 ms more the
        // background is a different drawable.
        idle(10);
        Drawable firstSlide = slideshow.getBackground();
        assertTrue(firstSlide instanceof TransitionDrawable);
        idle(4000);
        Drawable secondSlide = slideshow.getBackground();
        assertNotSame(firstSlide, secondSlide);
        // While paused the slideshow stays still for 9000 ms; resuming changes the slide within 10
        // ms.
        controller.pause();
        idle(9000);
        assertSame(secondSlide, slideshow.getBackground());
        controller.resume();
        idle(10);
        assertNotSame(secondSlide, slideshow.getBackground());
        // A quick pause and resume restarts the cycle: at 10 + 3985 = 3995 ms after resuming the
        // slide is unchanged, so no earlier tick survives from before the pause.
        controller.pause();
        controller.resume();
        idle(10);
        Drawable restartedSlide = slideshow.getBackground();
        idle(3985);
        assertSame(restartedSlide, slideshow.getBackground());
        // recreate is a configuration change, so the instance from before it is not marked as
        // finishing.
        controller.recreate();
        assertFalse(activity.isFinishing());
    }

    /** Guards the start dialog: gallery and camera, each behind its permission. */
    @Test
    public void startDialog() {
        ShadowEnvironment.setExternalStorageState("mounted");
        start("k", "v");
        // Gallery uses request code 4 and opens ImageSelectAcivity; an OK result carrying image a
        // then opens the editor with that URI.
        IntentForResult gallery = pickWithPermission(R.id.gallery_gallery_camera_dialog,
                Manifest.permission.READ_MEDIA_IMAGES, "allow storage permissions!");
        assertEquals(ImageSelectAcivity.class.getName(), className(gallery.intent));
        assertEquals(4, gallery.requestCode);
        Uri image = Uri.parse("a");
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEditorOpened(image);
        // Camera uses request code 3 with an IMAGE_CAPTURE intent whose output is a content URI
        // under Pictures with a JPEG_ file name, served through FileProvider.
        IntentForResult camera = pickWithPermission(R.id.camera_gallery_camera_dialog,
                Manifest.permission.CAMERA, "allow camera permissions!");
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        assertEquals(3, camera.requestCode);
        Uri photo = camera.intent.getParcelableExtra("output");
        assertEquals("content", photo.getScheme());
        assertTrue(photo.getPath().contains("Pictures/JPEG_"));
        // A cancelled result only shows a toast. An OK result with no data still opens the editor,
        // using a file URI built from the stored cameraPhotoPath rather than from the returned
        // intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("RESULT_!=OKK", latestToast());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEditorOpened(Uri.fromFile(new File(activity.cameraPhotoPath)));
    }

    /** Guards the Folder, Rate and Share buttons. */
    @Test
    public void buttons() throws Exception {
        start("k", "v");
        // While the creations folder holds nothing, Folder only shows a toast; once a.png exists
        // there, it opens CreationActivity.
        File creations = new File(MyApp.getInstance().getCreationsPath());
        View folderButton = activity.findViewById(R.id.btnFolder);
        folderButton.performClick();
        assertEquals("Create a Image!", latestToast());
        creations.mkdirs();
        new File(creations, "a.png").createNewFile();
        folderButton.performClick();
        assertEquals(CreationActivity.class.getName(), className(nextStartedActivity()));
        // Rate opens the store link with exactly FLAG_ACTIVITY_NEW_TASK, since assertEquals on
        // getFlags allows no other flag.
        activity.findViewById(R.id.btnRateUs).performClick();
        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_URL, rate.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, rate.getFlags());
        // Share starts a chooser; the wrapped send intent is read from EXTRA_INTENT, and its text
        // must contain the store link.
        activity.findViewById(R.id.btnShareApp).performClick();
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_URL));
    }

    /** Guards the remote config fetch and the update prompt. */
    @Test
    public void remoteConfig() {
        // First run: the promotion URL is copied into the shared preferences and the update prompt
        // appears; No dismisses it.
        start("apppromotionurl", "u", "restrictedversioncode", "12", "isupdateavailable", "true");
        SharedPreferences preferences = (SharedPreferences) PreferenceHolder.get().held;
        assertEquals("u", preferences.getString("apppromotionurl", null));
        Dialog firstPrompt = ShadowDialog.getLatestDialog();
        clickText(firstPrompt, "No");
        assertFalse(firstPrompt.isShowing());
        // A non-numeric restricted version code keeps the 12 stored by the first run and writes a
        // log under the activity's class name. The prompt still appears, and Update dismisses it
        // and opens the store link.
        start("restrictedversioncode", "abc", "isupdateavailable", "true");
        assertEquals(12, preferences.getInt("restrictedversioncode", 0));
        assertFalse(ShadowLog.getLogsForTag(WomenSareMenu.class.getName()).isEmpty());
        Dialog secondPrompt = ShadowDialog.getLatestDialog();
        clickText(secondPrompt, "Update");
        assertFalse(secondPrompt.isShowing());
        assertEquals(STORE_URL, nextStartedActivity().getDataString());
        // With no published values the fetch fails, and the failure text is shown as a toast with
        // an Exception: prefix.
        start();
        assertEquals("Exception:Fetch failed: the server has no values.", latestToast());
    }

    /** Guards the exit dialog: back toggles it; No, Feedback and Yes. */
    @Test
    public void exitDialog() {
        start("k", "v");
        // Back shows the exit dialog and a second back dismisses it. Later back presses show the
        // same dialog again, since every click below goes to the instance found here.
        activity.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        TextView title = exitDialog.findViewById(R.id.dialogtitle);
        assertEquals(activity.getText(R.string.are_you_sure_exit), title.getText());
        activity.onBackPressed();
        assertFalse(exitDialog.isShowing());
        activity.onBackPressed();
        clickText(exitDialog, "No");
        assertFalse(exitDialog.isShowing());
        activity.onBackPressed();
        clickText(exitDialog, "Feedback");
        // Feedback starts a chooser wrapping an email intent with a fixed first recipient.
        Intent email = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        activity.onBackPressed();
        clickText(exitDialog, "Yes");
        assertTrue(activity.isFinishing());
    }

    /** Guards the gallery picker handing back the chosen image. */
    @Test
    public void imageSelect() {
        Uri image = Uri.parse("b");
        // Both result codes finish the picker and are passed back unchanged; only the OK case is
        // checked for carrying the chosen image.
        for (int resultCode : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            // The picker requests content with ACTION_GET_CONTENT as soon as it is set up.
            ImageSelectAcivity picker = Robolectric.buildActivity(ImageSelectAcivity.class).setup().get();
            IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
            shadowOf(picker).receiveResult(request.intent, resultCode, new Intent().setData(image));
            assertTrue(picker.isFinishing());
            assertEquals(resultCode, shadowOf(picker).getResultCode());
            if (resultCode == Activity.RESULT_OK) {
                assertEquals(image, shadowOf(picker).getResultIntent().getData());
            }
        }
    }
}
