/*
 * Callbacks the pause overlay fires for continue and for more-sport requests.
 */
package com.draribex.tvfit.dialog;

public interface ActivityPauseDialogListener {
    void onContinue();
    void onMoreSport();
}
