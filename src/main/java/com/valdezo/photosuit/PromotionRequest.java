/*
 * A Volley request for the promotion list. load reads the url from app_prefs; it either queues the
 * request or, with no url, posts an empty list to the main looper. parseNetworkResponse runs on a
 * Volley worker thread and builds PromoItems. Volley then delivers them through deliverResponse,
 * while failures reach the error listener, which passes an empty list.
 */
package com.valdezo.photosuit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.appkit.helper.PromotionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the promotion list, a JSON array of {name, icon, link}, from the apppromotionurl setting,
 * and hands it to the listener on the main thread (empty on an error or with no url).
 */
public final class PromotionRequest extends Request<List<PromotionManager.PromoItem>> {
    private final Listener listener;

    private PromotionRequest(String url, Listener listener) {
        // Network and parse errors both end here, so the listener gets an empty list rather than
        // an error.
        super(Method.GET, url, error -> {
            Log.w("Promotion", "Cannot read the promotion list: " + error);
            listener.onPromotionsLoaded(new ArrayList<>());
        });
        this.listener = listener;
    }

    public static void load(Context context, Listener listener) {
        String url = ((SharedPreferences) PreferenceHolder.get().held).getString("apppromotionurl", "");
        if (TextUtils.isEmpty(url)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPromotionsLoaded(new ArrayList<>()));
            return;
        }
        MyApp.getInstance().addToRequestQueue(new PromotionRequest(url, listener), null);
    }

    @Override
    protected Response<List<PromotionManager.PromoItem>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is read as UTF-8, whatever charset the response headers give.
            JSONArray array = new JSONArray(new String(response.data, StandardCharsets.UTF_8));
            List<PromotionManager.PromoItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                // getString throws JSONException when a field is missing, so one malformed entry
                // fails the whole list, not just that item.
                items.add(new PromotionManager.PromoItem(app.getString("name"), app.getString("icon"), app.getString("link")));
            }
            return Response.success(items, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(List<PromotionManager.PromoItem> items) {
        listener.onPromotionsLoaded(items);
    }

    public interface Listener {
        void onPromotionsLoaded(List<PromotionManager.PromoItem> items);
    }
}
