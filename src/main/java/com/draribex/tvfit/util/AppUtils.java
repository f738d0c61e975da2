/*
 * Helpers for analytics events, the version name, the stored update setting and image views.
 */
package com.draribex.tvfit.util;

import android.content.Context;
import android.widget.ImageView;

import com.draribex.tvfit.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

public class AppUtils {
    /** Key in prefs "config" of the home config's update setting: the channels with updates off. */
    public static final String UPDATE_CONFIG = "updateClosedChannels";

    /**
     * Sends one event named by event and value joined with a colon; for example "play" and "y2"
     * give "play:y2".
     */
    public static void logEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event + ":" + value);
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static String getVersionName(Context context) {
        try {
            // Any lookup failure, such as an unknown package, yields an empty string instead of an
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The update setting that the home config last stored; empty before the first load. */
    public static String getUpdateConfig(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(UPDATE_CONFIG, "");
    }

    /** Updates are on unless this build's channel is among the comma-separated channels of config. */
    public static boolean isUpdateEnabled(String config, Context context) {
        // The split keeps spaces, so "a, b" holds " b" and a channel b is still enabled; a null
        // config throws, but getUpdateConfig never returns null. Example: config "x,tvfit" with
        // channel tvfit gives false.
        return !Arrays.asList(config.split(",")).contains(MyApplication.getChannel(context));
    }

    public static String getTableName(Context context) {
        // Always this fixed name; the context is not read.
        return "tabs";
    }

    public static void loadImage(ImageView imageView, Context context, int drawableId) {
        // Decodes a new bitmap on every call; releaseImage clears the view's drawable afterwards.
        imageView.setImageBitmap(ViewUtils.decodeBitmap(context, drawableId));
    }

    public static void releaseImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
