/** Stand-in for the analytics SDK: it only logs page starts, page ends, config updates and events. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "analytics";

    public static void onPause(Context context) {
        Log.i(TAG, "page end " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i(TAG, "page start " + context.getClass().getSimpleName());
    }

    public static void updateOnlineConfig(Context context) {
        Log.i(TAG, "online config " + context.getPackageName());
    }

    /**
     * This stub only logs the event, while Umeng records and reports it.
     */
    public static void onEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }
}
