/*
 * Drives the punch-card flow under Robolectric. The first test opens the card from the home
 * screen, checks that the stamp sits centred on today's calendar cell, then checks the home texts
 * after a pause and resume. The second test checks that the dayCount in the config preferences
 * rises once per stored date.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.dabaijing.iever.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PunchCardTest extends TestSupport {

    @Test
    public void punchCardMarksTodayAndHomeShowsTheCountAndKey() throws Exception {
        MainActivity home = startHome();
        home.findViewById(R.id.punch_card).performClick();
        PunchCardActivity card = startNext(home, PunchCardActivity.class);
        // Advances the main looper one second so that delayed work posted by the card runs before
        // any positions are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int[] stamp = new int[2];
        card.stampView.getLocationInWindow(stamp);
        int[] calendar = new int[2];
        card.calendarView.getLocationInWindow(calendar);
        int today = card.calendarView.getTodayIndex();
        assertTrue(card.calendarView.getCellWidth() > 0);
        // Both sides are window coordinates, within 1 px: the cell centre is the calendar origin
        // plus the cell offset plus half a cell; for example, origin x 100, cell x 40 and width 60
        // give 170.
        assertEquals(calendar[0] + card.calendarView.getCellX(today) + card.calendarView.getCellWidth() / 2,
                stamp[0] + card.stampView.getWidth() / 2.0F, 1);
        assertEquals(calendar[1] + card.calendarView.getCellY(today) + card.calendarView.getCellHeight() / 2,
                stamp[1] + card.stampView.getHeight() / 2.0F, 1);

        // The pause and resume pair is how the test gets home to show what the card stored.
        home.onPause();
        home.onResume();
        assertEquals("已打卡1天", home.dayCountText.getText().toString());
        assertEquals("口令：初来乍到", home.punchCardText.getText().toString());
    }

    @Test
    public void aDayCountsOnceOnItsFirstVisit() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        Robolectric.buildActivity(PunchCardActivity.class).setup();
        assertEquals(1, prefs.getInt("dayCount", 0));
        Robolectric.buildActivity(PunchCardActivity.class).setup();
        assertEquals(1, prefs.getInt("dayCount", 0));
        // Backdating the stored date makes the next start count as a new day, so the count goes
        // from 1 to 2, where the same date had kept it at 1.
        prefs.edit().putString("punchDate", "2000-01-01").commit();
        Robolectric.buildActivity(PunchCardActivity.class).setup();
        assertEquals(2, prefs.getInt("dayCount", 0));
    }
}
