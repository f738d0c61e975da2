/*
 * Page analytics built on AppUtils.onEvent, plus a check on the build's channel.
 */
package com.draribex.tvfit.util;

import android.content.Context;

import com.draribex.tvfit.MyApplication;

public class AnalyticsUtils {

    public static void onPageStart(Context context, String pageName) {
        AppUtils.onEvent(context, "page_start:" + pageName);
    }

    public static void onPageEnd(Context context) {
        // The page name comes from the context's class, so it can differ from the name passed to
        // onPageStart.
        AppUtils.onEvent(context, "page_end:" + context.getClass().getSimpleName());
    }

    /**
     * True only when the channel equals the lowercase literal here exactly.
     */
    public static boolean isXiaomi(Context context) {
        return "xiaomi".equals(MyApplication.getChannel(context));
    }
}
