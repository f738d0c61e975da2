/*
 * Key listener for the pause overlay's layout. Back reports an analytics event, closes the overlay
 * and tells the listener to continue, the same as the continue button.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.view.KeyDownListener;
import com.umeng.analytics.MobclickAgent;

class ActivityPauseDialogKeyListener implements KeyDownListener {
    final ActivityPauseDialog dialog;

    ActivityPauseDialogKeyListener(ActivityPauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBackKey(KeyEvent event) {
        // Only the back key code acts; any other key passed in is ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(dialog.activity, "pause_dialog_quit");
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onContinue();
            }
        }
    }

}
