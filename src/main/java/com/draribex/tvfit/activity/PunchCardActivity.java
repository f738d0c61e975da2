/*
 * On creation, counts today as a punch day at most once, then after a 300 ms delay runs a
 * TodayAnchorTask through a PunchCardController. animateTo slides a view so its centre lands on a
 * given window point.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.dabaijing.iever.R;
import com.draribex.tvfit.view.MonthView;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Records today's punch and shows this month with the stamp moved onto today. */
public class PunchCardActivity extends Activity {
    MonthView calendarView;
    View stampView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_card);
        calendarView = (MonthView) findViewById(R.id.punch_card_calendar);
        stampView = findViewById(R.id.punch_card_stamp);
        recordToday();
        // Posted with a delay, so the calendar has been laid out when its cells are read.
        new PunchCardController(this).postDelayed(new TodayAnchorTask(this), 300);
    }

    /**
     * "dayCount" in prefs "config" goes up by one on the first visit of a day; "punchDate" keeps
     * that day.
     */
    private void recordToday() {
        SharedPreferences prefs = getSharedPreferences("config", MODE_PRIVATE);
        // The date uses the device's default time zone. A second visit on the same day finds
        // punchDate equal and changes nothing, while the first visit of a new day turns a dayCount
        // of 4 into 5.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(prefs.getString("punchDate", null))) {
            prefs.edit().putInt("dayCount", prefs.getInt("dayCount", 0) + 1).putString("punchDate", today).apply();
        }
    }

    /** Moves the view so that its centre comes to the window point x, y. */
    final void animateTo(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The offset is measured from the view's current place in the window. Example: a view at
        // left 100 with width 40 and x 200 moves by 200 - 100 - 20 = 80.
        view.animate().translationXBy(x - location[0] - view.getWidth() / 2.0F)
                .translationYBy(y - location[1] - view.getHeight() / 2.0F).setDuration(300);
    }
}
