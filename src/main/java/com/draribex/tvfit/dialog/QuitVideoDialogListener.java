/*
 * Callbacks of the quit-video dialog: one to keep watching, one to leave.
 */
package com.draribex.tvfit.dialog;

public interface QuitVideoDialogListener {
    void onContinue();
    void onQuit();
}
