/*
 * Callback the QR code dialog invokes when it is closed.
 */
package com.draribex.tvfit.dialog;

public interface QrCodeDialogCallback {
    void onClose();
}
