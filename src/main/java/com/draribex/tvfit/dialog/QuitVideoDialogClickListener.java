/*
 * Routes the quit-video overlay's clicks by view id. Continue and quit each close the overlay,
 * call onContinue or onQuit, then report an analytics event; any other id does nothing.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.dabaijing.iever.R;
import com.draribex.tvfit.util.AppUtils;

class QuitVideoDialogClickListener implements View.OnClickListener {
    final QuitVideoDialog dialog;

    QuitVideoDialogClickListener(QuitVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is sent after the listener call, so a listener that throws skips it.
        if (v.getId() == R.id.dialog_quitVideo_continue) {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onContinue();
            }
            AppUtils.onEvent(dialog.context, "quit_video_dialog_continue");
        } else if (v.getId() == R.id.dialog_quitVideo_quit) {
            dialog.dismiss();
            if (dialog.listener != null) {
                dialog.listener.onQuit();
            }
            AppUtils.onEvent(dialog.context, "quit_video_dialog_quit");
        }

    }

}
