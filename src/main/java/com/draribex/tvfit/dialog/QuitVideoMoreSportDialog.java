/*
 * Shows a full-screen overlay with three choices (more sport, continue and quit), added directly
 * to the window manager. Clicks are handled in QuitVideoMoreSportClickListener and the back key in
 * QuitVideoMoreSportKeyListener. Both use the package-visible fields here for the listener, view,
 * window manager, layout params and throttle time. The shown flag guards addView and removeView.
 */
package com.draribex.tvfit.dialog;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.view.WukongLayout;
import com.umeng.analytics.MobclickAgent;

public class QuitVideoMoreSportDialog {

    View view;
    /**
     * Both are set in show() and are null until then, which the quit handler checks before using
     * them.
     */
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    private boolean shown;
    Activity activity;
    QuitVideoMoreSportListener listener;
    /**
     * Last accepted more-sport time in ms, read and written by the click listener. Starting at
     * zero lets the first press through.
     */
    long lastMoreSportTime;
    /**
     * Field initializers run before the constructor body, so this listener exists when initView
     * attaches it to all three buttons.
     */
    private View.OnClickListener clickListener = new QuitVideoMoreSportClickListener(this);

    public QuitVideoMoreSportDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        view = View.inflate(activity, R.layout.dialog_quit_video2, null);
        WukongLayout layout = (WukongLayout) view.findViewById(R.id.dialog_quitVideo_layout);
        TextView prompt = (TextView) view.findViewById(R.id.dialog_prompt);
        String html = activity.getResources().getString(R.string.dialog_more_sport);
        // The prompt string is rendered as HTML so its markup shows as styled text.
        prompt.setText(Html.fromHtml(html));

        layout.setOnKeyDownListen(new QuitVideoMoreSportKeyListener(this));
        LinearLayout moreSportBtn = (LinearLayout) view.findViewById(R.id.dialog_btn_more_sport);
        TextView continueBtn = (TextView) view.findViewById(R.id.dialog_quitVideo_continue);
        TextView quitBtn = (TextView) view.findViewById(R.id.dialog_quitVideo_quit);
        moreSportBtn.setOnClickListener(clickListener);
        continueBtn.setOnClickListener(clickListener);
        quitBtn.setOnClickListener(clickListener);
    }

    /**
     * Each call replaces layoutParams, so the quit handler's layout update works on the params
     * from the latest show.
     */
    public void show() {
        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The quit handler sets this to 0 before dismissing; the next show() sets the animation
        // again.
        layoutParams.windowAnimations = R.style.anim_view;
        layoutParams.x = 0;
        layoutParams.y = 0;
        if (!shown) {
            try {
                windowManager.addView(view, layoutParams);
                shown = true;
                MobclickAgent.onEvent(activity, "quit_video_dialog_show");
            } catch (Exception e) {
                shown = false;
            }
        }
    }

    public void setListener(QuitVideoMoreSportListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the view only while shown. If removal throws, shown is set back to true, so a later
     * dismiss tries again.
     */
    public void dismiss() {
        if (view != null && shown) {
            try {
                windowManager.removeView(view);
                shown = false;
            } catch (Exception ex) {
                shown = true;
            }
        }
    }

}
