/*
 * Platform Dialog showing a QR code image and a close button. The image is loaded with Universal
 * Image Loader from AppConfig.qrCodeUrl, or from a string resource URL when that is null. Both
 * back and close end in QrCodeDialogCallback.onClose when a callback is set.
 */
package com.draribex.tvfit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.util.AppConfig;
import com.draribex.tvfit.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class QrCodeDialog extends Dialog {

    Context context;

    private DisplayImageOptions displayOptions;


    public QrCodeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // A bundled drawable shows while loading, for an empty URI and on failure. Loaded images
        // are cached on disk only, not in memory.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.erwei)
                .showImageForEmptyUri(R.drawable.erwei)
                .showImageOnFail(R.drawable.erwei)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    QrCodeDialogCallback callback;

    public void setCallback(QrCodeDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, cancelling the dialog if it is cancelable, and then
        // the callback is told.
        super.onBackPressed();
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_error);

        ImageView imageView = (ImageView) findViewById(R.id.erweima);
        // The config value wins whenever it is non-null; only a null falls back to the resource.
        String url = AppConfig.qrCodeUrl == null ? context.getString(R.string.erweima) : AppConfig.qrCodeUrl;
        ImageLoader.getInstance().displayImage(url, imageView, displayOptions);

        Button closeBtn = (Button) findViewById(R.id.close);
        closeBtn.setOnClickListener(new QrCodeDialogCloseListener(this));

        // Reported from onCreate, which the platform runs when the dialog is first shown.
        AppUtils.onEvent(context, "error_dialog_show");
    }
}
