/*
 * Tests PlayerActivity: starting from a home card, pause and quit overlays driven by remote keys,
 * moving through the playlist on completion, and limits on opening more sports.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dabaijing.iever.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlayerTest extends TestSupport {

    private PlayerActivity startPlayer(String category, String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        // The playlist goes in as an ArrayList extra; category may be empty or null.
        intent.putExtra("playlist", new ArrayList(Arrays.asList(urls)));
        intent.putExtra("category", category);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().visible().get();
    }

    private void press(PlayerActivity player, int keyCode) {
        // Each press sends key-down, then key-up, as a remote would.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private void click(PlayerActivity player, int id) {
        // Acts on the topmost overlay, which is the last in the list.
        overlays(player).get(overlays(player).size() - 1).findViewById(id).performClick();
    }

    @Test
    public void cardClickRecordsHistoryAndPlaysFromThatCard() throws Exception {
        MainActivity home = startHome();
        ((View) withText(home.viewPager, "睡前拉伸").getParent()).performClick();
        // The clicked card is the title's parent; it plays from y2 on, with the group's type as
        // category.
        PlayerActivity player = startNext(home, PlayerActivity.class);
        assertEquals(Arrays.asList(served("video/y2.mp4"), served("video/y3.mp4")), player.playlist);
        assertEquals("yoga", player.category);
        // After pause and resume, the history tab lists the played card.
        home.onPause();
        home.onResume();
        assertTrue(dump(home.tabsLayout.getChildAt(1), "").contains("睡前拉伸"));
    }

    @Test
    public void playerPausesQuitsAndPlaysThePlaylistThrough() {
        PlayerActivity player = startPlayer("", "a.mp4", "b.mp4");
        ShadowVideoView video = Shadows.shadowOf(player.videoView);
        assertEquals("a.mp4", video.getVideoPath());
        // Center pauses playback and shows one overlay; its pause button hides it and resumes
        // playback.
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, overlays(player).size());
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        click(player, R.id.dialog_pause_btn);
        assertTrue(overlays(player).isEmpty());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Completion moves to the next URL.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("b.mp4", video.getVideoPath());
        // Back opens the quit overlay without finishing; quit closes the overlay and finishes.
        press(player, KeyEvent.KEYCODE_BACK);
        assertEquals(1, overlays(player).size());
        assertFalse(player.isFinishing());
        click(player, R.id.dialog_quitVideo_quit);
        assertTrue(overlays(player).isEmpty());
        assertTrue(player.isFinishing());

        // A one-item playlist with a null category finishes when that item completes.
        player = startPlayer(null, "a.mp4");
        Shadows.shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void moreSportOpensTheCategoryAtMostOnceInTenSeconds() {
        PlayerActivity player = startPlayer("yoga", "a.mp4");
        // From the pause overlay, more sport hides the overlay and opens the sports list for the
        // player's category.
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        click(player, R.id.dialog_btn_more_sport);
        assertTrue(overlays(player).isEmpty());
        assertEquals("yoga", startNext(player, MoreSportsActivity.class).getIntent().getStringExtra("type"));

        // Back opens an overlay again, and its more sport button opens the list once more.
        press(player, KeyEvent.KEYCODE_BACK);
        click(player, R.id.dialog_btn_more_sport);
        startNext(player, MoreSportsActivity.class);
        // A further tap right away starts nothing, shows the opening_ttjs2 toast and leaves the
        // overlay up.
        click(player, R.id.dialog_btn_more_sport);
        assertNull(Shadows.shadowOf(player).getNextStartedActivity());
        assertEquals(player.getString(R.string.opening_ttjs2), ShadowToast.getTextOfLatestToast());
        assertEquals(1, overlays(player).size());
    }
}
