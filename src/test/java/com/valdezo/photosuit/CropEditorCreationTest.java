package com.valdezo.photosuit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import c5.m5_2;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;
import holder.ImageHolder;
import java.io.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import ui.CreationAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropEditorCreationTest {
    @Before public void reset() { ImageHolder.getInstance().bitmap = null; }
    static Bitmap bmp(int w, int h) { Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); b.eraseColor(Color.RED); return b; }
    static void save(Bitmap b, OutputStream o) throws IOException { try (o) { b.compress(Bitmap.CompressFormat.PNG, 100, o); } }
    static Uri png(int w, int h) throws IOException { File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t" + w + "x" + h + ".png"); save(bmp(w, h), new FileOutputStream(f)); return Uri.fromFile(f); }
    static <T extends Activity> T go(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }
    static CropActivity crop(Intent i) { return go(CropActivity.class, i); }
    static Intent in(String a) { return new Intent().putExtra("inputAction", a); }
    static CropImageView cv(CropActivity a) { return a.binding.cropImageView; }
    static void poll(java.util.function.BooleanSupplier c) throws Exception { for (int i = 0; i < 300 && !c.getAsBoolean(); i++) { Thread.sleep(10); shadowOf(getMainLooper()).idle(); } }
    static String wh(Bitmap b) { return b.getWidth() + "x" + b.getHeight(); }
    static void size(CropActivity a, String s) throws Exception { poll(() -> cv(a).getCroppedImage() != null); assertEquals(s, wh(cv(a).getCroppedImage())); }
    static void banner(ViewGroup c) { assertEquals(1, c.getChildCount()); assertTrue(c.getChildAt(0) instanceof AdView); }
    static Bitmap shown(View v) { return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap(); }
    static File dir() { File d = new File(MyApp.getInstance().getCreationsPath()); d.mkdirs(); for (File f : d.listFiles()) f.delete(); return d; }

    /** Gallery: GetContent; cancel keeps the screen empty, a pick loads; banner. */
    @Test public void gallery() throws Exception {
        CropActivity a = crop(in("gallery"));
        banner(a.binding.adContainer);
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, i.getAction());
        assertEquals("image/*", i.getType());
        shadowOf(a).receiveResult(i, Activity.RESULT_CANCELED, null);
        assertNull(cv(a).getImageUri());
        assertNull(cv(a).getDrawable());
        assertFalse(a.isFinishing());
        Uri u = png(30, 20);
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().setData(u));
        size(a, "30x20");
        assertEquals(u, cv(a).getImageUri());
    }

    /** Camera: provider Uri written by the camera; only RESULT_OK loads it. */
    @Test public void camera() throws Exception {
        CropActivity a = crop(in("camera"));
        Uri u = a.cameraImageUri;
        assertTrue(u.toString().startsWith("content://com.valdezo.photosuit.provider/"));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, i.getAction());
        assertEquals(u, i.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        save(bmp(40, 30), a.getContentResolver().openOutputStream(u));
        shadowOf(a).receiveResult(i, Activity.RESULT_CANCELED, null);
        assertNull(cv(a).getImageUri());
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        size(a, "40x30");
        assertEquals(u, cv(a).getImageUri());
    }

    /** Other inputAction loads the data Uri; rotate 90 per press; back text and no inputAction close. */
    @Test public void intentDataRotateBack() throws Exception {
        CropActivity a = crop(in("x").setData(png(30, 20)));
        size(a, "30x20");
        assertNull(shadowOf(a).getNextStartedActivity());
        a.binding.rotateButton.performClick();
        size(a, "20x30");
        a.binding.rotateButton.performClick();
        size(a, "30x20");
        assertFalse(a.isFinishing());
        a.binding.backText.performClick();
        assertTrue(a.isFinishing());
        assertTrue(crop(new Intent()).isFinishing());
    }

    /** Crop loads the crop back, opens the editor once with it held, finishes. */
    @Test public void cropOpensEditor() throws Exception {
        CropActivity a = crop(in("x").setData(png(30, 20)));
        size(a, "30x20");
        a.binding.cropButton.performClick();
        assertTrue(a.editorLaunchPending);
        poll(a::isFinishing);
        Intent e = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), e.getComponent().getClassName());
        assertEquals(cv(a).getImageUri(), e.getData());
        assertEquals("30x20", wh(ImageHolder.getInstance().bitmap));
        assertFalse(a.editorLaunchPending);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Editor shows the held bitmap (else the data Uri) and saves it as PNG. */
    @Test public void editor() throws Exception {
        File d = dir();
        Bitmap b = bmp(30, 20);
        ImageHolder.getInstance().bitmap = b;
        EditorActivity e = go(EditorActivity.class, null);
        assertSame(b, shown(e.findViewById(R.id.editor_image)));
        assertNull(ImageHolder.getInstance().bitmap);
        assertTrue(m5_2.c().v.remove(b));
        e.findViewById(R.id.save_btn).performClick();
        File[] f = d.listFiles();
        assertEquals(1, f.length);
        assertEquals(30, BitmapFactory.decodeFile(f[0].getPath()).getWidth());
        e = go(EditorActivity.class, new Intent().setData(png(10, 40)));
        assertEquals(40, shown(e.findViewById(R.id.editor_image)).getHeight());
    }

    /** Creations: a cell per file in 2 columns; tap opens it; back button and key close. */
    @Test public void creations() throws Exception {
        File d = dir();
        for (int i = 0; i < 3; i++) save(bmp(20, 20), new FileOutputStream(new File(d, i + ".png")));
        CreationActivity c = go(CreationActivity.class, null);
        shadowOf(getMainLooper()).idle();
        banner(c.binding.adContainer);
        RecyclerView r = c.binding.recyclerView;
        assertEquals(2, r.getColumnCount());
        List<String> paths = ((CreationAdapter) r.getAdapter()).paths;
        assertEquals(3, r.getChildCount());
        for (int i = 0; i < 3; i++) { assertTrue(paths.contains(d + "/" + i + ".png")); assertEquals(20, shown(r.getChildAt(i)).getWidth()); }
        View v = r.getChildAt(1);
        float x = (v.getLeft() + v.getRight()) / 2f, y = (v.getTop() + v.getBottom()) / 2f;
        for (int k = 0; k < 2; k++) r.dispatchTouchEvent(MotionEvent.obtain(0, k * 50, k, x, y, 0));
        assertEquals(1, c.position);
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("com.valdezo.photosuit.provider", i.getData().getAuthority());
        assertEquals(new File(paths.get(1)).getName(), i.getData().getLastPathSegment());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertNotNull(BitmapFactory.decodeStream(c.getContentResolver().openInputStream(i.getData())));
        c.binding.backButton.performClick();
        assertTrue(c.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("AdsHelper").size());
        c = go(CreationActivity.class, null);
        for (int k = 0; k < 2; k++) c.dispatchKeyEvent(new KeyEvent(k, KeyEvent.KEYCODE_BACK));
        assertTrue(c.isFinishing());
        assertEquals(2, ShadowLog.getLogsForTag("AdsHelper").size());
    }
}
