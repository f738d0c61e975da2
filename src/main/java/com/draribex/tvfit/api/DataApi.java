/*
 * Fetches JSON from paths under the server URL. Each public load method names a path and hands it
 * to load, which runs the request and parsing on a new thread and posts one outcome back to the
 * main looper. The "home" path goes to parseHome, which also writes AppConfig fields and a stored
 * setting; every other path goes to parseGroup. Any exception from fetching or parsing becomes an
 * onFailure call instead of a result.
 */
package com.draribex.tvfit.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dabaijing.iever.R;
import com.draribex.tvfit.model.AlbumGroup;
import com.draribex.tvfit.model.AlbumItem;
import com.draribex.tvfit.model.HomeData;
import com.draribex.tvfit.util.AppConfig;
import com.draribex.tvfit.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the content server's data (its address is R.string.server_url) off the main thread and
 * hands the result, or the failure, to the callback on the main thread.
 */
public class DataApi {

    public interface Callback {
        void onResult(Object result);

        void onFailure(Exception e);
    }

    private static final DataApi instance = new DataApi();

    public static DataApi getInstance() {
        return instance;
    }

    /** Gives a HomeData, and fills AppConfig and the stored update setting from the home config. */
    public void loadHomeData(Context context, Callback callback) {
        load(context, "home", callback);
    }

    /** Gives the AlbumGroup that holds the video at pos. */
    public void loadAlbumDetails(Context context, String pos, Callback callback) {
        // Uri.encode percent-encodes pos, so a space becomes %20 and a character such as & cannot
        // split the query.
        load(context, "album?pos=" + Uri.encode(pos), callback);
    }

    /** Gives an AlbumGroup with every video of the given type. */
    public void loadAlbumsByType(Context context, String type, Callback callback) {
        load(context, "type?type=" + Uri.encode(type), callback);
    }

    private void load(Context context, final String path, final Callback callback) {
        final Context appContext = context.getApplicationContext();
        final String base = context.getString(R.string.server_url);
        new Thread() {
            @Override
            public void run() {
                Object parsed;
                // Everything from the request to the last parse sits in one try, so any failure,
                // including bad JSON or a bad URL, reaches the callback as onFailure.
                try {
                    JSONObject json = new JSONObject(get(base + path));
                    parsed = path.equals("home") ? parseHome(appContext, json, base) : parseGroup(json, base);
                } catch (Exception e) {
                    parsed = e;
                }
                final Object result = parsed;
                // The callback always runs on the main thread, exactly once per load, so it may
                // touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof Exception) {
                            callback.onFailure((Exception) result);
                        } else {
                            callback.onResult(result);
                        }
                    }
                });
            }
        }.start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each time out after 5000 ms, which throws and ends in onFailure.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200 is treated as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token; an empty body makes next() throw.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } finally {
            connection.disconnect();
        }
    }

    private static HomeData parseHome(Context context, JSONObject json, String base) throws Exception {
        // config and groups are required and throw when absent, while each config field falls back
        // to an empty string, or to null for qrCodeUrl.
        JSONObject config = json.getJSONObject("config");
        AppConfig.calendarPrompt = config.optString("calendarPrompt");
        AppConfig.qqNumber = config.optString("qq");
        AppConfig.qrCodeUrl = resolve(base, config.optString("qrCodeUrl", null));
        ArrayList keys = new ArrayList();
        JSONArray keyArray = config.optJSONArray("punchCardKeys");
        // A missing punchCardKeys array leaves an empty list.
        for (int i = 0; keyArray != null && i < keyArray.length(); i++) {
            keys.add(keyArray.getString(i));
        }
        AppConfig.punchCardKeys = keys;
        // Written to the same "config" preferences that hold the punch day count.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString(AppUtils.UPDATE_CONFIG, config.optString(AppUtils.UPDATE_CONFIG)).apply();
        HomeData data = new HomeData();
        JSONArray groups = json.getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            data.groups.add(parseGroup(groups.getJSONObject(i), base));
        }
        return data;
    }

    private static AlbumGroup parseGroup(JSONObject json, String base) throws Exception {
        AlbumGroup group = new AlbumGroup();
        group.name = json.optString("name");
        group.type = json.optString("type");
        group.category = json.optString("category");
        // Only items is required; missing text fields of a group or an item become empty strings.
        JSONArray items = json.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            AlbumItem item = new AlbumItem();
            item.pos = o.optString("pos");
            item.name = o.optString("name");
            item.key = o.optString("key");
            item.pic = resolve(base, o.optString("pic"));
            item.playCount = o.optString("playCount");
            item.fitnessIndex = o.optString("fitnessIndex");
            item.url = resolve(base, o.optString("url"));
            group.items.add(item);
        }
        return group;
    }

    /** A path relative to the server is made absolute; an empty one stays empty. */
    private static String resolve(String base, String path) throws Exception {
        // A relative path such as img/a.jpg is joined to base the way a link in a page would be,
        // and an absolute URL replaces base. Null or empty is returned as it is, and a malformed
        // URL throws and fails the whole load.
        return TextUtils.isEmpty(path) ? path : new URL(new URL(base), path).toString();
    }
}
