/*
 * Tests the grid screens: MoreSportsActivity reached from a home group's last card,
 * MoreSportsHistoryActivity paging saved history, and the page split itself.
 */
package com.draribex.tvfit.activity;

import android.view.View;
import android.view.ViewGroup;

import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.db.TabRepository;
import com.draribex.tvfit.model.AlbumItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class GridTest extends TestSupport {

    @Test
    public void moreOpensEveryVideoOfTheGroupTypeAndAClickPlaysIt() throws Exception {
        MainActivity home = startHome();
        // Goes two parents up from the group title to its page; the last child there is the more
        // entry.
        ViewGroup page = (ViewGroup) withText(home.viewPager, "腰背瑜伽").getParent().getParent();
        page.getChildAt(page.getChildCount() - 1).performClick();
        MoreSportsActivity sports = startNext(home, MoreSportsActivity.class);
        assertEquals("瑜伽入门", sports.titleText.getText());
        // Waits for the album to load before checking pages; its five cards fit on one page.
        waitFor(() -> sports.album != null);
        assertEquals(1, sports.pageViews.size());
        ViewGroup grid = (ViewGroup) sports.pageViews.get(0);
        assertEquals(5, grid.getChildCount());
        // The fourth card plays y4 and y5, so playback runs from the clicked card to the group's
        // end, with the group's type as category.
        grid.getChildAt(3).performClick();
        PlayerActivity player = startNext(sports, PlayerActivity.class);
        assertEquals(Arrays.asList(served("video/y4.mp4"), served("video/y5.mp4")), player.playlist);
        assertEquals("yoga", player.category);
        // Here extraView opens the history screen, while the history screen hides it.
        sports.extraView.performClick();
        startNext(sports, MoreSportsHistoryActivity.class);
    }

    @Test
    public void sportsHistoryPagesTheHistoryAndOpensAnAlbum() throws Exception {
        TabRepository repository = MyApplication.getHistoryManager(RuntimeEnvironment.getApplication()).tabRepository;
        for (int i = 0; i < 6; i++) {
            // Adds six yoga history entries through the repository before the screen loads.
            repository.saveTab("p" + i, "yoga", "练习" + i, null, null, null, RuntimeEnvironment.getApplication());
        }
        MoreSportsHistoryActivity history = Robolectric.buildActivity(MoreSportsHistoryActivity.class).setup().visible().get();
        assertEquals(View.GONE, history.extraView.getVisibility());
        assertEquals(2, history.viewPager.getAdapter().getCount());
        // Two pages with one card on the last, and that card opening items[8], hold only with
        // eight cards per page and nine items.
        ViewGroup lastPage = (ViewGroup) history.pageViews.get(1);
        assertEquals(1, lastPage.getChildCount());
        lastPage.getChildAt(0).performClick();
        AlbumDetailsActivity album = startNext(history, AlbumDetailsActivity.class);
        assertEquals(((AlbumItem) history.items.get(8)).pos, album.position);
    }

    @Test
    public void pagesHoldPageSizeItemsAndTheRest() {
        MoreSportsHistoryActivity history = Robolectric.buildActivity(MoreSportsHistoryActivity.class).setup().get();
        // Nulls suffice because paging only counts items: exactly two full pages give two, and one
        // more item starts a third that holds one.
        history.items = new ArrayList(Arrays.asList(new Object[BaseGridActivity.PAGE_SIZE * 2]));
        history.preparePages();
        assertEquals(2, history.pages.size());
        history.items.add(null);
        history.preparePages();
        assertEquals(3, history.pages.size());
        assertEquals(1, ((java.util.List) history.pages.get(2)).size());
    }
}
