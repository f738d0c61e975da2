/*
 * Shows a full-screen overlay, added directly to the window manager, that offers to continue or to
 * ask for more sport. Button clicks and a back key from the layout are routed to an
 * ActivityPauseDialogListener, which the owner sets with setListener. The shown flag guards
 * addView and removeView, so repeated show or dismiss calls never add or remove the view twice.
 * Each show and each button press also reports an analytics event.
 */
package com.draribex.tvfit.dialog;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dabaijing.iever.R;
import com.draribex.tvfit.view.WukongLayout;
import com.umeng.analytics.MobclickAgent;

public class ActivityPauseDialog implements View.OnClickListener {

    Activity activity;
    private View view;
    private WindowManager windowManager;
    /**
     * Package-visible so that ActivityPauseDialogKeyListener can call it.
     */
    ActivityPauseDialogListener listener;
    /**
     * True only between a successful addView and the next successful removeView.
     */
    private boolean shown;
    /**
     * Time in ms of the last accepted more-sport request. It starts at zero, so the first press
     * always passes the ten-second check.
     */
    private long lastMoreSportTime;


    public ActivityPauseDialog(Activity activity) {
        this.activity = activity;
        initView();

    }

    /**
     * Called once from the constructor; every show() reuses the same view.
     */
    private void initView() {
        view = View.inflate(activity, R.layout.dialog_pause2, null);
        WukongLayout layout = (WukongLayout) view.findViewById(R.id.layout);
        TextView continueBtn = (TextView) view.findViewById(R.id.dialog_pause_btn);
        LinearLayout moreSportBtn = (LinearLayout) view.findViewById(R.id.dialog_btn_more_sport);
        TextView prompt = (TextView)view.findViewById(R.id.dialog_prompt);
        String html = activity.getResources().getString(R.string.dialog_pause_prompt);
        // The prompt string is rendered as HTML so its markup shows as styled text.
        prompt.setText(Html.fromHtml(html));
        moreSportBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        // The back key reaching the WukongLayout is handled by ActivityPauseDialogKeyListener.
        layout.setOnKeyDownListen(new ActivityPauseDialogKeyListener(this));
    }

    /**
     * Builds a new window manager reference and a full-screen translucent parameter set on every
     * call, but adds the view only if it is not already shown.
     */
    public void show() {
        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // A system alert window depends on the platform allowing overlays; if it is refused,
        // addView throws and the catch below handles it.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.anim_view;
        params.x = 0;
        params.y = 0;
        if (!shown) {
            try {
                windowManager.addView(view, params);
                shown = true;
                MobclickAgent.onEvent(activity, "pause_dialog_show");
            } catch (Exception e) {
                // Leaving shown false lets show() retry.
                shown = false;
            }
        }
    }

    public void setListener(ActivityPauseDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the view only while shown. A failed removal is ignored and leaves shown true.
     */
    public void dismiss() {
        if (view != null && shown) {
            try {
                windowManager.removeView(view);
                shown = false;
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Continue closes the overlay first, then tells the listener.
            case R.id.dialog_pause_btn: {
                MobclickAgent.onEvent(activity, "pause_dialog_continue_play");
                dismiss();
                if (listener != null) {
                    listener.onContinue();
                }
            }
            break;
            // The overlay closes before the time check, so a press that comes too early still
            // closes it and only shows a toast. Example: if a request was accepted at t=0, a press
            // at 5000 ms gives a gap of 5000, which is not over 10000, so only the toast shows. A
            // press at 10001 ms goes through.
            case R.id.dialog_btn_more_sport: {
                dismiss();
                if(listener != null){
                    // at most one "more sport" request every 10 seconds
                    if(System.currentTimeMillis()-lastMoreSportTime>10000){
                        lastMoreSportTime = System.currentTimeMillis();
                        listener.onMoreSport();
                        MobclickAgent.onEvent(activity, "pause_dialog_more_sport");
                    }else{
                        Toast.makeText(activity,activity.getString(R.string.opening_ttjs2),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        }
    }

}
