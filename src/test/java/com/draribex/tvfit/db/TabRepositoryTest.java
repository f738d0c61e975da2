/*
 * Checks TabRepository against the tabs present from the start: there are three, and y1 is first.
 * A new pos is saved to the front, while a pos already stored moves up but keeps its stored name
 * and key.
 */
package com.draribex.tvfit.db;

import android.content.Context;

import com.draribex.tvfit.model.AlbumItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabRepositoryTest {

    /**
     * getAllTabs gives a raw List, so each entry is cast to AlbumItem to read its pos.
     */
    private String pos(List tabs, int i) {
        return ((AlbumItem) tabs.get(i)).pos;
    }

    @Test
    public void savedTabsComeFirstNewestFirstAndAKnownPosOnlyMovesUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TabRepository repository = new TabRepository(context);
        List tabs = repository.getAllTabs(context);
        assertEquals(3, tabs.size());
        assertEquals("y1", pos(tabs, 0));
        assertEquals("yoga", repository.queryField("type", "y1", context));
        assertNull(repository.queryField("key", "y1", context));

        assertTrue(repository.saveTab("x1", "dance", "新的", "2", "k9", "p.png", context));
        // Waits over a second so the two saves get different times even at one-second resolution,
        // which the newest-first check relies on.
        Thread.sleep(1100);
        // d1 is already stored: after two saves the count reaches only 4, its name stays 燃脂舞蹈, and
        // its key stays null.
        assertTrue(repository.saveTab("d1", "other", "改名", null, "k0", null, context));
        tabs = repository.getAllTabs(context);
        assertEquals(4, tabs.size());
        assertEquals("d1", pos(tabs, 0));
        assertEquals("燃脂舞蹈", ((AlbumItem) tabs.get(0)).name);
        assertNull(repository.queryField("key", "d1", context));
        assertEquals("x1", pos(tabs, 1));
        assertEquals("k9", repository.queryField("key", "x1", context));
        assertEquals("y1", pos(tabs, 2));
        assertNull(repository.queryField("key", "nowhere", context));
    }
}
