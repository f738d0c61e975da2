/*
 * Close button handler for the QR code dialog: it dismisses the dialog, reports an analytics
 * event, then calls the callback's onClose if one is set.
 */
package com.draribex.tvfit.dialog;

import android.view.View;

import com.draribex.tvfit.util.AppUtils;

class QrCodeDialogCloseListener implements View.OnClickListener {
    final QrCodeDialog dialog;

    QrCodeDialogCloseListener(QrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.onEvent(dialog.context, "error_dialog_quit");
        if (dialog.callback != null) {
            dialog.callback.onClose();
        }
    }

}
