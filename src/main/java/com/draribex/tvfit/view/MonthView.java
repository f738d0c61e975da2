/*
 * Draws this month's day numbers into a 7 by 6 grid and exposes cell geometry so callers can place
 * things over a given day, such as today. Cell indexes run left to right, then down, starting from
 * the weekday of the 1st.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dabaijing.iever.R;

import java.util.Calendar;

/**
 * This month as a grid of 7 columns and 6 rows, Sunday first. Cell positions are local to the
 * view; cell index 0 is the top left.
 */
public class MonthView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed when the view is built; the grid does not move to a new month or day while this view
     * lives.
     */
    private final Calendar today = Calendar.getInstance();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.text));
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private int getFirstDayIndex() {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so a month starting on a Wednesday (4)
        // gives column 3.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public int getTodayIndex() {
        // Example: the 1st on Wednesday (index 3) and today the 10th give 3 + 10 - 1 = 12, which
        // is row 1, column 5.
        return getFirstDayIndex() + today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    public float getCellWidth() {
        return getWidth() / 7.0F;
    }

    public float getCellHeight() {
        return getHeight() / 6.0F;
    }

    public float getCellX(int index) {
        return index % 7 * getCellWidth();
    }

    public float getCellY(int index) {
        // index / 7 is integer division, so index 12 in a 600-pixel-high view sits at 1 * 100 =
        // 100.
        return index / 7 * getCellHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int firstDayIndex = getFirstDayIndex();
        // Six rows always suffice: the largest index is 6 + 31 - 1 = 36, below 42.
        for (int day = 1; day <= today.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            int index = firstDayIndex + day - 1;
            // Text is centred horizontally in the cell, but y is the baseline, so the digits sit a
            // little above the cell's centre.
            canvas.drawText(String.valueOf(day), getCellX(index) + getCellWidth() / 2,
                    getCellY(index) + getCellHeight() / 2, paint);
        }
    }
}
