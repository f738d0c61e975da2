package com.draribex.tvfit.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.c.a.l;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers posted events on the main thread to the @l methods of the objects registered at
 * delivery time whose one parameter takes the event.
 */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();
    private final List listeners = new ArrayList();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void post(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(Object event) {
        Object[] targets;
        synchronized (this) {
            targets = listeners.toArray();
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                Class[] params = method.getParameterTypes();
                if (method.isAnnotationPresent(l.class) && params.length == 1 && params[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (Exception e) {
                        Log.e("ListenerRegistry", "delivery to " + method + " failed", e);
                    }
                }
            }
        }
    }
}
