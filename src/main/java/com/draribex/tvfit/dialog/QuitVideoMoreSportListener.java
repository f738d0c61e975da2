/*
 * Callbacks for the three choices on the more-sport quit overlay.
 */
package com.draribex.tvfit.dialog;

public interface QuitVideoMoreSportListener {
    void onContinue();
    void onQuit();
    void onMoreSport();
}
