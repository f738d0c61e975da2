package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.view.KeyDownListener;
import com.umeng.a.b_2;

class ActivityPauseDialogKeyListener implements KeyDownListener {
    final ActivityPauseDialog dialog;

    ActivityPauseDialogKeyListener(ActivityPauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBackKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back closes the overlay and resumes just like continue, but is logged under a
            // different event name.
            b_2.a(dialog.activity, "pause_dialog_quit");
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onContinue();
            }
        }
    }

}
