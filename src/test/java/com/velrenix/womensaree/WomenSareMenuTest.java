package com.velrenix.womensaree;
import static android.app.Activity.*;
import static android.content.Intent.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import com.appkit.helper.PromotionManager.PromoItem;
import com.gallery.activity.ImageSelectAcivity;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdezo.photosuit.*;
import com.widget.*;
import com.widget.ImageButton;
import java.io.*;
import java.util.concurrent.TimeUnit;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
@RunWith(RobolectricTestRunner.class)
public class WomenSareMenuTest {
    Application app = RuntimeEnvironment.getApplication();
    WomenSareMenu a;
    String st = "https://play.google.com/store/apps/details?id=com.valdezo.photosuit";
    void start(String... kv) {
        var m = new HashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        FirebaseRemoteConfig.publishServerValues(m);
        a = Robolectric.buildActivity(WomenSareMenu.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
    }
    void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }
    Intent next() { return shadowOf(app).getNextStartedActivity(); }
    Dialog dlg() { return ShadowDialog.getLatestDialog(); }
    void click(Dialog d, String t) {
        var o = new ArrayList<View>();
        d.getWindow().getDecorView().findViewsWithText(o, t, 1);
        o.get(o.size() - 1).performClick();
    }
    String cls(Intent i) { return i.getComponent().getClassName(); }
    ShadowActivity.IntentForResult pick(int id, String p, String no) {
        p = "android.permission." + p;
        shadowOf(app).denyPermissions(p);
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.btnStart).performClick();
            dlg().findViewById(id).performClick();
            assertEquals(no, toast());
            shadowOf(app).grantPermissions(p);
        }
        var r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(app).clearNextStartedActivities();
        return r;
    }
    String toast() { return ShadowToast.getTextOfLatestToast(); }
    void editor(Uri u) {
        var e = next();
        assertEquals(EditorActivity.class.getName() + u, cls(e) + e.getData());
    }
    /** Banner; slideshow only while resumed. */
    @Test public void screen() {
        var c = Robolectric.buildActivity(WomenSareMenu.class).setup();
        a = c.get();
        assertTrue(a.<ViewGroup>findViewById(R.id.adContainer).getChildAt(0) instanceof AdView);
        var v = a.findViewById(R.id.remainArea);
        idle(10);
        var d = v.getBackground();
        assertTrue(d instanceof TransitionDrawable);
        idle(4000);
        assertNotSame(d, d = v.getBackground());
        c.pause();
        idle(9000);
        assertSame(d, v.getBackground());
        c.resume();
        idle(10);
        assertNotSame(d, v.getBackground());
    }
    /** Start dialog: gallery, camera. */
    @Test public void startDialog() {
        ShadowEnvironment.setExternalStorageState("mounted");
        start("k", "v");
        var r = pick(R.id.gallery_gallery_camera_dialog, "READ_MEDIA_IMAGES", "allow storage permissions!");
        assertEquals(ImageSelectAcivity.class.getName() + 4, cls(r.intent) + r.requestCode);
        var u = Uri.parse("a");
        shadowOf(a).receiveResult(r.intent, RESULT_OK, new Intent().setData(u));
        editor(u);
        r = pick(R.id.camera_gallery_camera_dialog, "CAMERA", "allow camera permissions!");
        assertEquals("android.media.action.IMAGE_CAPTURE" + 3, r.intent.getAction() + r.requestCode);
        u = r.intent.getParcelableExtra("output");
        assertTrue(u.getPath().contains("Pictures/JPEG_"));
        shadowOf(a).receiveResult(r.intent, RESULT_CANCELED, null);
        assertEquals("RESULT_!=OKK", toast());
        shadowOf(a).receiveResult(r.intent, RESULT_OK, null);
        editor(u);
    }
    /** Folder, Rate and Share. */
    @Test public void buttons() throws Exception {
        start("k", "v");
        var dir = new File(MyApp.getInstance().getCreationsPath());
        var b = a.findViewById(R.id.btnFolder);
        b.performClick();
        assertEquals("Create a Image!", toast());
        dir.mkdirs();
        new File(dir, "a.png").createNewFile();
        b.performClick();
        assertEquals(CreationActivity.class.getName(), cls(next()));
        a.findViewById(R.id.btnRateUs).performClick();
        var i = next();
        assertEquals(ACTION_VIEW + st + FLAG_ACTIVITY_NEW_TASK, i.getAction() + i.getDataString() + i.getFlags());
        a.findViewById(R.id.btnShareApp).performClick();
        i = next().getParcelableExtra(EXTRA_INTENT);
        assertTrue(i.getStringExtra(EXTRA_TEXT).contains(st));
    }
    /** Remote config fetch. */
    @Test public void remoteConfig() {
        start("apppromotionurl", "u", "restrictedversioncode", "12", "isupdateavailable", "true");
        var p = (SharedPreferences) y7.b_2.n().w;
        assertEquals("u", p.getString("apppromotionurl", null));
        var d = dlg();
        click(d, "No");
        assertFalse(d.isShowing());
        start("restrictedversioncode", "abc", "isupdateavailable", "true");
        assertEquals(12, p.getInt("restrictedversioncode", 0));
        assertFalse(ShadowLog.getLogsForTag(a.getClass().getName()).isEmpty());
        click(d = dlg(), "Update");
        assertFalse(d.isShowing());
        assertEquals(st, next().getDataString());
        start();
        assertEquals("Exception:Fetch failed: the server has no values.", toast());
    }
    /** Exit dialog: toggle, No, Feedback, Yes. */
    @Test public void exitDialog() {
        start("k", "v");
        a.onBackPressed();
        var d = dlg();
        assertEquals(a.getText(R.string.are_you_sure_exit), ((TextView) d.findViewById(R.id.dialogtitle)).getText());
        a.onBackPressed();
        assertFalse(d.isShowing());
        a.onBackPressed();
        click(d, "No");
        assertFalse(d.isShowing());
        a.onBackPressed();
        click(d, "Feedback");
        assertEquals("feedback@mail.example", next().<Intent>getParcelableExtra(EXTRA_INTENT).getStringArrayExtra(EXTRA_EMAIL)[0]);
        a.onBackPressed();
        click(d, "Yes");
        assertTrue(a.isFinishing());
    }
    /** ImageSelectAcivity result. */
    @Test public void imageSelect() {
        var u = Uri.parse("b");
        for (int rc : new int[]{RESULT_OK, RESULT_CANCELED}) {
            var s = Robolectric.buildActivity(ImageSelectAcivity.class).setup().get();
            var r = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(ACTION_GET_CONTENT, r.intent.getAction());
            shadowOf(s).receiveResult(r.intent, rc, new Intent().setData(u));
            assertTrue(s.isFinishing());
            assertEquals(rc, shadowOf(s).getResultCode());
            if (rc == RESULT_OK) assertEquals(u, shadowOf(s).getResultIntent().getData());
        }
    }
    /** Promotion cell and ids. */
    @Test public void promotionAdapter() throws Exception {
        var l = Arrays.asList(new PromoItem("A", new File("src/main/assets/suits/suit1.png").toURI() + "", ""), null);
        var ad = new PromotionAdapter(app, l).setTextColor(Color.RED);
        assertEquals(3, ad.getItemId(0));
        var v = ad.getView(0, null, null);
        TextView t = v.findViewById(R.id.text_view_prom);
        assertEquals("A" + Color.RED, t.getText() + "" + t.getCurrentTextColor());
        ImageView iv = v.findViewById(R.id.image_view);
        for (int i = 0; i < 300 && iv.getDrawable() == null; i++) { Thread.sleep(10); idle(0); }
        assertNotNull(iv.getDrawable());
        t = new PromotionAdapter(app, l).getView(0, null, null).findViewById(R.id.text_view_prom);
        assertEquals(app.getColor(R.color.colorPrimary), t.getCurrentTextColor());
    }
    MotionEvent ev(int act, int y) { return MotionEvent.obtain(0, 0, act, 10, y, 0); }
    void press(ImageButton b, int act, float scale) {
        assertTrue(b.onTouchEvent(ev(act, 10)));
        idle(1000);
        assertEquals(scale, b.getScaleX(), 0.01);
        assertEquals(scale < 1, b.getBackground().getColorFilter() != null);
    }
    /** ImageButton, VerticalSeekBar, GameImage. */
    @Test public void widgets() {
        start("k", "v");
        var s = Robolectric.buildAttributeSet().build();
        var b = new ImageButton(a, s);
        b.setBackground(new ColorDrawable());
        a.setContentView(b);
        for (int t : new int[]{ACTION_DOWN, ACTION_UP, ACTION_DOWN, ACTION_CANCEL}) press(b, t, t == 0 ? .8f : 1);
        b.setEnabled(false);
        press(b, ACTION_DOWN, 1);
        var v = new VerticalSeekBar(a, s);
        v.layout(0, 0, 50, 400);
        v.onTouchEvent(ev(ACTION_DOWN, 100));
        assertEquals(75, v.getProgress());
        v.onTouchEvent(ev(ACTION_MOVE, 0));
        assertEquals(100, v.getProgress());
        new GameImage(a, s);
    }
}
