/** Stand-in for the analytics SDK: it only logs page starts, page ends, start-up and events. */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class b_2 {
    private static final String TAG = "analytics";

    public static void a(Context context) {
        Log.i(TAG, "page end " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i(TAG, "page start " + context.getClass().getSimpleName());
    }

    public static void c(Context context) {
        Log.i(TAG, "start-up " + context.getPackageName());
    }

    public static void a(Context context, String event) {
        Log.i(TAG, "event " + event);
    }
}
