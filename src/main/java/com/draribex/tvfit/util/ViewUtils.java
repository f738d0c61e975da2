/*
 * Bitmap and background helpers plus weekday names.
 */
package com.draribex.tvfit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dabaijing.iever.R;

import java.util.Calendar;

public class ViewUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus SUNDAY, so SUNDAY (1) maps to slot 0 and SATURDAY (7)
     * to slot 6.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static Bitmap decodeBitmap(Context context, int drawableId) {
        // BitmapFactory returns null when the resource cannot be decoded.
        return BitmapFactory.decodeResource(context.getResources(), drawableId);
    }

    /** The background drawable bg_&lt;type&gt;, or activity_main_bg when there is none. */
    @SuppressWarnings("deprecation")
    public static void setBackground(Context context, View view, String type) {
        // getIdentifier yields 0 when no such drawable exists; each call decodes a fresh bitmap,
        // which releaseBackground may later recycle.
        int id = context.getResources().getIdentifier("bg_" + type, "drawable", context.getPackageName());
        view.setBackgroundDrawable(new BitmapDrawable(decodeBitmap(context, id == 0 ? R.drawable.activity_main_bg : id)));
    }

    @SuppressWarnings("deprecation")
    public static void releaseBackground(View view) {
        Drawable background = view.getBackground();
        // The view lets go of the drawable before its bitmap is recycled, so it never draws a
        // recycled bitmap; release only backgrounds that no other view shares.
        view.setBackgroundDrawable(null);
        if (background instanceof BitmapDrawable) {
            ((BitmapDrawable) background).getBitmap().recycle();
        }
    }

    /** The name of a Calendar.DAY_OF_WEEK value, or "" for any other number. */
    public static String getWeekDay(int day) {
        return day >= Calendar.SUNDAY && day <= Calendar.SATURDAY ? WEEK_DAYS[day - Calendar.SUNDAY] : "";
    }
}
