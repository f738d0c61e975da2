/*
 * Receives Back key-down events that a WukongLayout intercepts.
 */
package com.draribex.tvfit.view;

import android.view.KeyEvent;

public interface KeyDownListener {
    void onBackKey(KeyEvent event);
}
