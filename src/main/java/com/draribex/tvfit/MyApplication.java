/*
 * Sets up the shared image loader when the process starts and gives static access to two app-wide
 * values: the channel string from manifest meta-data, and one lazily built HistoryManager kept on
 * the application object.
 */
package com.draribex.tvfit;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {
    private HistoryManager historyManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Cards show images through ImageLoader, which has to be initialised before its first use.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** This build's channel, the manifest's "channel" meta-data; null when it can't be read. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The one HistoryManager of this application. */
    public static synchronized HistoryManager getHistoryManager(Context context) {
        // The cast needs the manifest to name this class as the application; building on app
        // rather than the caller keeps the manager from holding an activity.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.historyManager == null) {
            app.historyManager = new HistoryManager(app);
        }
        return app.historyManager;
    }
}
