package com.draribex.tvfit.util;

import android.content.Context;
import android.widget.ImageView;

public class AppUtils2 {

    public static String getTableName(Context context) {
        return "tabs";
    }

    public static void loadImage(ImageView imageView, Context context, int drawableId) {
        imageView.setImageBitmap(ViewUtils.decodeBitmap(context, drawableId));
    }

    public static void releaseImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
