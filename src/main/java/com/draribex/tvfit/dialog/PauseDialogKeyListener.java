/*
 * Key listener on the pause overlay's continue button that treats back as continue.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.draribex.tvfit.util.AppUtils;

class PauseDialogKeyListener implements View.OnKeyListener {
    final PauseDialog dialog;

    PauseDialogKeyListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of back is handled, so its key-up does not fire a second time.
        // Returning true consumes the back key; returning false lets every other key continue to
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.onEvent(dialog.context, "pause_dialog_back");
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onContinue();
            }
            return true;
        } else {
            return false;
        }
    }

}
