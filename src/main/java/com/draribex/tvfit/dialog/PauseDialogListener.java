/*
 * Callback a pause dialog invokes when the user chooses to continue.
 */
package com.draribex.tvfit.dialog;

public interface PauseDialogListener {
    void onContinue();
}
