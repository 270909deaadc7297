package p8;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import b.a.a.n;

import com.appkit.helper.PromotionManager;
import com.valdezo.photosuit.MyApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import y7.b_2;

/**
 * Reads the promotion list, a JSON array of {name, icon, link}, from the apppromotionurl setting,
 * and hands it to the listener on the main thread (empty on an error or with no url).
 */
public final class d_2 extends n<List<PromotionManager.PromoItem>> {
    private final Listener listener;

    private d_2(String url, Listener listener) {
        super(url);
        this.listener = listener;
    }

    public static void c(Context context, Listener listener) {
        String url = ((SharedPreferences) b_2.n().w).getString("apppromotionurl", "");
        if (TextUtils.isEmpty(url)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPromotionsLoaded(new ArrayList<>()));
            return;
        }
        MyApp.getInstance().addToRequestQueue(new d_2(url, listener), null);
    }

    @Override
    protected List<PromotionManager.PromoItem> parse(byte[] data) throws Exception {
        JSONArray array = new JSONArray(new String(data, StandardCharsets.UTF_8));
        List<PromotionManager.PromoItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            items.add(new PromotionManager.PromoItem(app.getString("name"), app.getString("icon"), app.getString("link")));
        }
        return items;
    }

    @Override
    protected void deliver(List<PromotionManager.PromoItem> items) {
        listener.onPromotionsLoaded(items);
    }

    @Override
    protected void deliverError(Exception error) {
        Log.w("Promotion", "Cannot read the promotion list: " + error.getMessage());
        listener.onPromotionsLoaded(new ArrayList<>());
    }

    public interface Listener {
        void onPromotionsLoaded(List<PromotionManager.PromoItem> items);
    }
}
