/*
 * Shows a simpler full-screen pause overlay with an image and one continue button, added directly
 * to the window manager. The continue click and the back key on that button go to two small
 * listener classes. Each of them closes the overlay and calls PauseDialogListener.onContinue. The
 * shown flag keeps show and dismiss from adding or removing the view twice.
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

public class PauseDialog {
    Context context;
    private View view;
    private WindowManager windowManager;
    PauseDialogListener listener;
    private boolean shown;
    /**
     * Kept so that dismiss can release the image loaded in initView.
     */
    private ImageView imageView;

    public PauseDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_pause, null);
        TextView continueBtn = (TextView) view.findViewById(R.id.dialog_pause_btn);
        imageView = (ImageView) view.findViewById(R.id.dialog_pause_image);
        // The image is loaded only here, once per instance, so a show() after a dismiss displays
        // the view without loading it again.
        AppUtils.loadImage(imageView, context, R.drawable.dialog_pause_girl);
        // Focus goes to the button so that its key listener receives the back key.
        continueBtn.requestFocus();
        continueBtn.setOnClickListener(new PauseDialogContinueListener(this));
        continueBtn.setOnKeyListener(new PauseDialogKeyListener(this));

    }

    /**
     * Builds new full-screen translucent parameters on every call, but adds the view only if it is
     * not already shown.
     */
    public void show() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = R.style.anim_view;
        params.x = 0;
        params.y = 0;
        if (!shown) {
            try {
                windowManager.addView(view, params);
                shown = true;
                AppUtils.onEvent(context, "pause_dialog_show");
            } catch (Exception e) {
                shown = false;
            }
        }
    }

    public void setListener(PauseDialogListener listener) {
        this.listener = listener;
    }

    /**
     * On a successful removal, the image is released as well. A failed removal is swallowed,
     * leaving shown true and the image loaded.
     */
    public void dismiss() {
        if (view != null && shown) {
            try {
                windowManager.removeView(view);
                shown = false;
                AppUtils.releaseImage(imageView);
            } catch (Exception ex) {

            }
        }
    }

}
