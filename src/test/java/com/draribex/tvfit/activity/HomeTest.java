/*
 * Tests MainActivity: what home shows after loading, the QR code dialog when loading fails, the
 * Back confirmation round trip, and an update check that follows the stored channel list.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.dialog.QrCodeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends TestSupport {

    @Test
    public void homeShowsCalendarGroupsAndHistory() throws Exception {
        MainActivity activity = startHome();
        // The dump shows each id as #id followed by its quoted text, which is the form the
        // contains checks match.
        String screen = dump(activity.getWindow().getDecorView(), "");
        // Calendar.MONTH is zero-based, hence the + 1 in the expected month label.
        assertTrue(screen, screen.contains("#calendar_month \"" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月\"")
                && screen.contains("#calendar_prompt \"每天运动三十分钟\"") && screen.contains("#QQ \"客服QQ：800012345\"")
                && screen.contains("#version \"版本：1.0.0\"") && screen.contains("\"12000次播放\"")
                && screen.contains("\"800\"") && screen.contains("健身指数：2"));
        assertTrue(dump(activity.tabsLayout.getChildAt(1), "").contains("晨间瑜伽"));
        // Loading must store a positive fileSpace in prefs.
        assertTrue(activity.prefs.getLong("fileSpace", 0) > 0);
        assertEquals("瑜伽进阶", ((TextView) activity.tabStrip.getChildAt(2)).getText());
        // Clicking the third tab selects page 2 and logs a home_page event with that tab's title.
        activity.tabStrip.getChildAt(2).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(ShadowLog.getLogsForTag("analytics").stream().anyMatch(log -> log.msg.equals("event home_page:瑜伽进阶")));
    }

    @Test
    public void failedLoadShowsQrCodeAndCloseEndsHome() throws Exception {
        // With the server stopped before the activity starts, loading fails and the QR code dialog
        // appears.
        stopServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        MainActivity activity = startHome();
        activity.onBackPressed();
        QuitConfirmActivity confirm = startNext(activity, QuitConfirmActivity.class);
        // Cancel finishes the confirmation with result 0, and home stays open.
        confirm.findViewById(R.id.quit_cancel).performClick();
        assertTrue(confirm.isFinishing());
        assertEquals(0, shadowOf(confirm).getResultCode());

        activity.onBackPressed();
        confirm = startNext(activity, QuitConfirmActivity.class);
        confirm.findViewById(R.id.quit_confirm).performClick();
        // Confirm gives result 1, yet home finishes only once that result is delivered back to it.
        assertEquals(1, shadowOf(confirm).getResultCode());
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckFollowsTheStoredSettingForThisChannel() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        // The build's channel is in the first list, so no update log appears; it is not in the
        // second list, so exactly one check is logged.
        prefs.edit().putString("updateClosedChannels", "xiaomi,tvfit").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("update").isEmpty());
        prefs.edit().putString("updateClosedChannels", "xiaomi").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowLog.getLogsForTag("update").size());
    }
}
