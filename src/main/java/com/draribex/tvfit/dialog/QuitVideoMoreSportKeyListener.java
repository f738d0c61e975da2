/*
 * On back, reports an analytics event and closes the more-sport overlay without calling any
 * listener method. Other key codes passed in are ignored.
 */
package com.draribex.tvfit.dialog;

import android.view.KeyEvent;

import com.draribex.tvfit.view.KeyDownListener;
import com.umeng.analytics.MobclickAgent;

class QuitVideoMoreSportKeyListener implements KeyDownListener {
    final QuitVideoMoreSportDialog dialog;

    QuitVideoMoreSportKeyListener(QuitVideoMoreSportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBackKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(dialog.activity, "quit_video_dialog_back");
            if (dialog.view != null) {
                dialog.dismiss();
            }
        }
    }

}
