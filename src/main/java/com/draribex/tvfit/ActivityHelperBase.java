/*
 * Keeps the activity only through a WeakReference and posts delayed work to the main looper. When
 * the delay ends, the work runs only if the activity still exists and is not finishing, and is
 * skipped otherwise.
 */
package com.draribex.tvfit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Runs work for an activity on the main thread, holding the activity weakly; work whose activity
 * is gone or finishing is dropped.
 */
public class ActivityHelperBase {
    private final WeakReference activityRef;

    public ActivityHelperBase(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    public final void postDelayed(final Runnable task, long delayMillis) {
        // A new Handler on the main looper makes the task run on the main thread, whatever thread
        // called this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    task.run();
                }
            }
        }, delayMillis);
    }
}
