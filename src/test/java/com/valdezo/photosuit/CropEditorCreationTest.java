/*
 * Robolectric tests that drive the crop screen with gallery, camera and data-Uri input, and crop a
 * dragged region into the editor. They also save from the editor into the creations folder and tap
 * cells in the creations grid. Helpers write solid PNG files into the cache, build activities
 * through setup, and poll the main looper while asynchronous loading and cropping finish. Before
 * each test, the held bitmap and the provider root cache are reset, so no state carries over
 * between tests.
 */
package com.valdezo.photosuit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

import holder.ImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ui.CreationAdapter;

/**
 * The jobs of the crop screen, the editor and the creations list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropEditorCreationTest {

    @Before
    public void clearHeldImage() {
        // The holder is a process-wide singleton, so a bitmap left by one test would otherwise
        // still be there for the next.
        ImageHolder.getInstance().bitmap = null;
    }

    /** FileProvider keeps each authority's roots for the process, and each test has new folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The private static field is read by reflection; if the field is absent,
        // NoSuchFieldException fails every test here.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Bitmap solidBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static void writePng(Bitmap bitmap, OutputStream out) throws IOException {
        try (OutputStream stream = out) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static Uri pngFile(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("image", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        writePng(bitmap, new FileOutputStream(file));
        return Uri.fromFile(file);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity has
        // already sent its start-time picker or camera request.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent withInputAction(String inputAction) {
        return new Intent().putExtra("inputAction", inputAction);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about 3 s, and idles the main looper each round
        // so that posted results are delivered. On timeout it returns quietly, leaving the next
        // assertion to fail.
        for (int attempt = 0; attempt < 300 && !condition.getAsBoolean(); attempt++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void assertCropSize(CropActivity activity, int width, int height) throws InterruptedException {
        CropImageView cropView = activity.binding.cropImageView;
        // Waits for the asynchronous image load, since the cropped image stays null until a bitmap
        // is set.
        waitFor(() -> cropView.getCroppedImage() != null);
        assertSize(cropView.getCroppedImage(), width, height);
    }

    private static void assertSize(Bitmap bitmap, int width, int height) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    private static void assertBanner(ViewGroup container) {
        // Exactly one child, an AdView, shows the banner was added to the container once.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    private static Bitmap shownBitmap(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    private static void touchImagePixel(CropImageView cropView, int action, float imageX, float imageY) {
        float[] point = {imageX, imageY};
        // Maps image-pixel coordinates through the view's image matrix into view coordinates, so
        // the touch hits the intended image point at any scale.
        cropView.getImageMatrix().mapPoints(point);
        cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
    }

    private static File emptyCreationsFolder() {
        File folder = new File(MyApp.getInstance().getCreationsPath());
        // Existing files are deleted, so the save and grid tests count from zero.
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        return folder;
    }

    /** Gallery source: a cancelled pick keeps the screen open and empty, a picked image loads. */
    @Test
    public void galleryPickLoads() throws Exception {
        CropActivity activity = start(CropActivity.class, withInputAction("gallery"));
        CropImageView cropView = activity.binding.cropImageView;
        assertBanner(activity.binding.adContainer);
        // The activity asked for the picker during setup, so the first started-for-result intent
        // is the gallery request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled result with null data must leave the view empty and the activity open.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(cropView.getImageUri());
        assertNull(cropView.getDrawable());
        assertFalse(activity.isFinishing());
        Uri picked = pngFile(solidBitmap(30, 20));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // With no window dragged, the cropped image is the whole 30x20 picture.
        assertCropSize(activity, 30, 20);
        assertEquals(picked, cropView.getImageUri());
    }

    /** Camera source: the photo goes to a provider Uri, which loads only on RESULT_OK. */
    @Test
    public void cameraPhotoLoads() throws Exception {
        CropActivity activity = start(CropActivity.class, withInputAction("camera"));
        Uri photo = activity.cameraImageUri;
        // The Uri must come from the app's provider authority, so the camera app writes through a
        // content Uri.
        assertTrue(photo.toString().startsWith("content://com.valdezo.photosuit.provider/"));
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(photo, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The photo is written first, as the camera would, so the cancelled result proves the
        // cancel alone keeps it unloaded, and RESULT_OK then finds a 40x30 image.
        writePng(solidBitmap(40, 30), activity.getContentResolver().openOutputStream(photo));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(activity.binding.cropImageView.getImageUri());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertCropSize(activity, 40, 30);
        assertEquals(photo, activity.binding.cropImageView.getImageUri());
    }

    /** Another inputAction loads the data Uri; rotate turns it 90 degrees; back and no inputAction close. */
    @Test
    public void intentDataRotateAndBack() throws Exception {
        Uri data = pngFile(solidBitmap(30, 20));
        CropActivity activity = start(CropActivity.class, withInputAction("other").setData(data));
        assertCropSize(activity, 30, 20);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.binding.rotateButton.performClick();
        // A 90 degree turn swaps the sides: 30x20 becomes 20x30.
        assertCropSize(activity, 20, 30);
        assertFalse(activity.isFinishing());
        activity.binding.backText.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(start(CropActivity.class, new Intent()).isFinishing());
    }

    /** Crop keeps the dragged part (left half blue, right half red), opens the editor once, finishes. */
    @Test
    public void cropKeepsDraggedPartAndOpensEditor() throws Exception {
        Bitmap image = solidBitmap(90, 60);
        Canvas canvas = new Canvas(image);
        // Clipping to the left 45 columns paints that half blue and leaves the right half red.
        canvas.clipRect(0, 0, 45, 60);
        canvas.drawColor(Color.BLUE);
        CropActivity activity = start(CropActivity.class, withInputAction("other").setData(pngFile(image)));
        assertCropSize(activity, 90, 60);
        CropImageView cropView = activity.binding.cropImageView;
        // Down at image pixel (5,10) and up at (40,50) give a 35x40 window (40-5 by 50-10),
        // entirely inside the blue half because 40 < 45.
        touchImagePixel(cropView, MotionEvent.ACTION_DOWN, 5, 10);
        touchImagePixel(cropView, MotionEvent.ACTION_UP, 40, 50);
        activity.binding.cropButton.performClick();
        assertTrue(activity.editorLaunchPending);
        // Cropping finishes asynchronously, so the test polls until the activity has started the
        // editor and finished.
        waitFor(activity::isFinishing);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the source Uri as its data, while the cropped pixels travel through
        // ImageHolder.
        assertEquals(cropView.getImageUri(), editor.getData());
        Bitmap held = ImageHolder.getInstance().bitmap;
        assertSize(held, 35, 40);
        int[] pixels = new int[35 * 40];
        held.getPixels(pixels, 0, 35, 0, 0, 35, 40);
        for (int pixel : pixels) {
            assertEquals(Color.BLUE, pixel);
        }
        // The flag is cleared and no second activity was started, so the editor opened exactly
        // once.
        assertFalse(activity.editorLaunchPending);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The editor shows the held bitmap, else the data Uri's image, and saves it as a PNG creation. */
    @Test
    public void editorShowsAndSaves() throws Exception {
        File folder = emptyCreationsFolder();
        Bitmap held = solidBitmap(30, 20);
        ImageHolder.getInstance().bitmap = held;
        EditorActivity editor = start(EditorActivity.class, null);
        // The shown bitmap is the same instance, not a copy, and taking it empties the holder.
        assertSame(held, shownBitmap(editor.findViewById(R.id.editor_image)));
        assertNull(ImageHolder.getInstance().bitmap);
        // The editor must also have registered the bitmap in CropImageUtil's list; remove returns
        // true only if it was there.
        assertTrue(CropImageUtil.getInstance().bitmaps.remove(held));
        editor.findViewById(R.id.save_btn).performClick();
        File[] saved = folder.listFiles();
        // One save writes one PNG into the emptied folder, and its width of 30 identifies the held
        // image.
        assertEquals(1, saved.length);
        assertEquals(30, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // With no held bitmap, the editor decodes the data Uri instead; a height of 40 identifies
        // the 10x40 file.
        editor = start(EditorActivity.class, new Intent().setData(pngFile(solidBitmap(10, 40))));
        assertEquals(40, shownBitmap(editor.findViewById(R.id.editor_image)).getHeight());
    }

    /** Creations: a cell per file in two columns; a tap opens it; the back button closes. */
    @Test
    public void creationsListOpensAndCloses() throws Exception {
        File folder = emptyCreationsFolder();
        for (int index = 0; index < 3; index++) {
            writePng(solidBitmap(20, 20), new FileOutputStream(new File(folder, index + ".png")));
        }
        CreationActivity creations = start(CreationActivity.class, null);
        // One more idle runs the work posted during start-up before the grid is checked.
        shadowOf(getMainLooper()).idle();
        assertBanner(creations.binding.adContainer);
        RecyclerView grid = creations.binding.recyclerView;
        assertEquals(2, grid.getColumnCount());
        List<String> paths = ((CreationAdapter) grid.getAdapter()).paths;
        assertEquals(3, grid.getChildCount());
        for (int index = 0; index < 3; index++) {
            // Only membership is checked, not order, and each path must be the folder joined to
            // the file name.
            assertTrue(paths.contains(folder + "/" + index + ".png"));
            assertEquals(20, shownBitmap(grid.getChildAt(index)).getWidth());
        }
        View cell = grid.getChildAt(1);
        // Layout bounds are in the grid's coordinates, which is the space dispatchTouchEvent
        // expects.
        float centerX = (cell.getLeft() + cell.getRight()) / 2f;
        float centerY = (cell.getTop() + cell.getBottom()) / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centerX, centerY, 0));
        // A down and an up at the same point make a single tap, which GestureListener reports, so
        // RecyclerTouchListener opens the second cell's file.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, centerX, centerY, 0));
        assertEquals(1, creations.position);
        Intent view = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.valdezo.photosuit.provider", view.getData().getAuthority());
        assertEquals(new File(paths.get(1)).getName(), view.getData().getLastPathSegment());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        creations.binding.backButton.performClick();
        assertTrue(creations.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("AdsHelper").size());
    }
}
