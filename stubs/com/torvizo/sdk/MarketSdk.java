/** Stand-in for the market SDK: it only logs its start with the app key. */
package com.torvizo.sdk;

import android.content.Context;
import android.util.Log;

public class MarketSdk {
    public static void start(Context context, String appKey) {
        Log.i("market", "start " + appKey + " in " + context.getPackageName());
    }
}
