/*
 * On back from the quit-video overlay, reports an analytics event and closes the overlay. Unlike
 * the buttons, it calls no listener method, so neither continue nor quit is signalled.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.util.AppUtils;
import com.draribex.tvfit.view.KeyDownListener;

class QuitVideoDialogKeyListener implements KeyDownListener {
    final QuitVideoDialog dialog;

    QuitVideoDialogKeyListener(QuitVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBackKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AppUtils.onEvent(dialog.context, "quit_video_dialog_back");
            if (dialog.view != null) {
                dialog.dismiss();
            }
        }
    }

}
