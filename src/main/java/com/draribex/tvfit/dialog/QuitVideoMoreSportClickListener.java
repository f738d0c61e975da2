/*
 * Routes clicks on the more-sport quit overlay by view id. More sport keeps the overlay open and
 * is limited to one request every ten seconds, using the dialog's lastMoreSportTime. Continue
 * closes the overlay and calls onContinue. Quit turns off the window animation, closes the overlay
 * and calls onQuit.
 */
package com.draribex.tvfit.dialog;

import android.view.View;
import android.widget.Toast;

import com.dabaijing.iever.R;
import com.umeng.analytics.MobclickAgent;

class QuitVideoMoreSportClickListener implements View.OnClickListener {
    final QuitVideoMoreSportDialog dialog;

    QuitVideoMoreSportClickListener(QuitVideoMoreSportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_more_sport: {
                // With no listener set, a press does nothing at all, not even the toast.
                if (dialog.listener != null) {
                    // at most one "more sport" request every 10 seconds
                    if (System.currentTimeMillis() - dialog.lastMoreSportTime > 10000) {
                        dialog.lastMoreSportTime = System.currentTimeMillis();
                        dialog.listener.onMoreSport();
                        MobclickAgent.onEvent(dialog.activity, "quit_video_dialog_moresport");
                    } else {
                        Toast.makeText(dialog.activity, dialog.activity.getString(R.string.opening_ttjs2), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.dialog_quitVideo_continue: {
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onContinue();
                }
                MobclickAgent.onEvent(dialog.activity, "quit_video_dialog_continue_play");
                break;
            }
            case R.id.dialog_quitVideo_quit: {
                // Setting windowAnimations to 0 and updating the layout drops the exit animation,
                // so the overlay disappears at once on quit. The null checks cover a click that
                // arrives before show() has set these fields.
                if (dialog.windowManager != null && dialog.layoutParams != null) {
                    dialog.layoutParams.windowAnimations = 0;
                    dialog.windowManager.updateViewLayout(dialog.view, dialog.layoutParams);
                }
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onQuit();
                }
                MobclickAgent.onEvent(dialog.activity, "quit_video_dialog_click_quit");
                break;
            }
        }
    }
}
