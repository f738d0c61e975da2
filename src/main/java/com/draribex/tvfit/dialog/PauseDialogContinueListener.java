/*
 * Handles the pause overlay's continue click: it reports an analytics event, closes the overlay,
 * then calls onContinue if a listener is set.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.draribex.tvfit.util.AppUtils;

class PauseDialogContinueListener implements View.OnClickListener {
    final PauseDialog dialog;

    PauseDialogContinueListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.onEvent(dialog.context, "pause_dialog_continue_play");
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onContinue();
        }
    }

}
