/*
 * Process-wide wrapper over the default EventBus: listeners register and unregister directly, but
 * every post first moves to the main looper.
 */
package com.draribex.tvfit.event;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/** Hands on to EventBus, posting each event on the main thread. */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public void register(Object listener) {
        EventBus.getDefault().register(listener);
    }

    public void unregister(Object listener) {
        EventBus.getDefault().unregister(listener);
    }

    /**
     * Each call makes a new main-thread Handler, so delivery waits for a later loop turn even on
     * the main thread; tests must idle the main looper before checking subscribers.
     */
    public void post(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }
}
