/*
 * Shows a full-screen overlay that asks whether to keep watching or quit the video, added directly
 * to the window manager. One shared click listener handles both buttons, and a key listener on the
 * WukongLayout handles back. Both reach the QuitVideoDialogListener and the view through
 * package-visible fields. The shown flag guards against adding or removing the view twice.
 */
package com.draribex.tvfit.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.util.AppUtils;
import com.draribex.tvfit.view.WukongLayout;

/**
 * 退出视频对话框
 */

public class QuitVideoDialog {

    /**
     * Package-visible so that the key listener can check it before dismissing.
     */
    View view;
    private ImageView imageView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private boolean shown;
    Context context;
    QuitVideoDialogListener listener;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it to both buttons.
     */
    private View.OnClickListener clickListener = new QuitVideoDialogClickListener(this);

    public QuitVideoDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_quit_video, null);
        WukongLayout layout = (WukongLayout) view.findViewById(R.id.dialog_quitVideo_layout);
        imageView = (ImageView) view.findViewById(R.id.dialog_quitVideo_image);
        // Loaded once here and never released in dismiss, so the image stays set across show and
        // dismiss cycles.
        AppUtils.loadImage(imageView, context, R.drawable.dialog_quit_video_boy);
        layout.setOnKeyDownListen(new QuitVideoDialogKeyListener(this));
        TextView continueBtn = (TextView) view.findViewById(R.id.dialog_quitVideo_continue);
        TextView quitBtn = (TextView) view.findViewById(R.id.dialog_quitVideo_quit);
        continueBtn.setOnClickListener(clickListener);
        quitBtn.setOnClickListener(clickListener);
    }

    /**
     * Replaces layoutParams with a new full-screen translucent set on every call, but adds the
     * view only if it is not already shown.
     */
    public void show() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.anim_view;
        layoutParams.x = 0;
        layoutParams.y = 0;
        if (!shown) {
            try {
                windowManager.addView(view, layoutParams);
                shown = true;
                AppUtils.onEvent(context, "quit_video_dialog_show");
            } catch (Exception e) {
                shown = false;
            }
        }
    }

    public void setListener(QuitVideoDialogListener listener) {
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
