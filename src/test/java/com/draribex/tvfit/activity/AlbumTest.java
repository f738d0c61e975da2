/*
 * Robolectric tests of AlbumDetailsActivity: opening it from home's history tab, listing an
 * album's videos and playing from a chosen one, and refreshing on download events only while
 * resumed.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.event.ListenerRegistry;
import com.draribex.tvfit.model.VideoDownloadEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class AlbumTest extends TestSupport {

    /**
     * Builds the activity with the album position extra, then waits until its list has children,
     * because the list does not fill during setup.
     */
    private ActivityController<AlbumDetailsActivity> album(String pos) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class);
        intent.putExtra("pos", pos);
        ActivityController<AlbumDetailsActivity> controller = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup();
        waitFor(() -> controller.get().wukongLayout.getChildCount() > 0);
        return controller;
    }

    @Test
    public void historyTabOpensItsAlbumAndMoreOpensSportsHistory() throws Exception {
        MainActivity home = startHome();
        // The third history tab leads to album y4 of type yoga with no albumKey.
        home.tabsLayout.getChildAt(2).performClick();
        AlbumDetailsActivity album = startNext(home, AlbumDetailsActivity.class);
        assertEquals("y4", album.position);
        assertEquals("yoga", album.getIntent().getStringExtra("type"));
        assertNull(album.albumKey);
        assertEquals("肩颈放松", ((TextView) album.findViewById(R.id.album_details_name)).getText());
        // Clicking layout_more on home is expected to start the sports history screen.
        home.findViewById(R.id.layout_more).performClick();
        startNext(home, MoreSportsHistoryActivity.class);
    }

    @Test
    public void albumListsItsVideosAndPlaysFromTheOneClicked() throws Exception {
        AlbumDetailsActivity album = album("y2").get();
        assertEquals(3, album.wukongLayout.getChildCount());
        assertEquals(View.GONE, album.findViewById(R.id.wukongProgressBar).getVisibility());
        // The second of three cards gives y2 and y3, so the playlist starts at the clicked card.
        album.wukongLayout.getChildAt(1).performClick();
        PlayerActivity player = startNext(album, PlayerActivity.class);
        assertEquals(Arrays.asList(served("video/y2.mp4"), served("video/y3.mp4")), player.playlist);
    }

    @Test
    public void downloadOfThisAlbumRefreshesItWhileResumed() throws Exception {
        // The first card's identity shows whether the list was rebuilt.
        ActivityController<AlbumDetailsActivity> controller = album("y1");
        View card = controller.get().wukongLayout.getChildAt(0);
        // Neither a different position nor status 1 for this album rebuilds the list.
        ListenerRegistry.getInstance().post(new VideoDownloadEvent(0, "y4"));
        ListenerRegistry.getInstance().post(new VideoDownloadEvent(1, "y1"));
        // Posts go through a main-thread Handler, so the looper must run before the check.
        ShadowLooper.idleMainLooper();
        assertSame(card, controller.get().wukongLayout.getChildAt(0));
        ListenerRegistry.getInstance().post(new VideoDownloadEvent(0, "y1"));
        ShadowLooper.idleMainLooper();
        // Status 0 for the same position rebuilds the list, giving a new first card.
        assertNotSame(card, controller.get().wukongLayout.getChildAt(0));

        // After pause, the same event leaves the list untouched.
        controller.pause();
        card = controller.get().wukongLayout.getChildAt(0);
        ListenerRegistry.getInstance().post(new VideoDownloadEvent(0, "y1"));
        ShadowLooper.idleMainLooper();
        assertSame(card, controller.get().wukongLayout.getChildAt(0));
    }
}
