/*
 * Intercepts Back at the container, so its listener handles it before the focused child or the
 * activity sees it.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/** Hands each Back key-down that reaches it, from whichever child has focus, to its listener. */
public class WukongLayout extends LinearLayout {
    private KeyDownListener keyDownListener;

    public WukongLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyDownListen(KeyDownListener listener) {
        keyDownListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is taken; the matching key-up and all other keys go to super as usual,
        // and without a listener Back behaves normally.
        if (keyDownListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyDownListener.onBackKey(event);
            // Returning true marks the event consumed.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
