/*
 * Wraps the tab repository that stores play history and starts playback. play first saves the
 * video's pos, type, name and key as a tab, then launches PlayerActivity with the playlist,
 * category and name as intent extras.
 */
package com.draribex.tvfit;

import android.content.Context;
import android.content.Intent;

import com.draribex.tvfit.activity.PlayerActivity;
import com.draribex.tvfit.db.TabRepository;

import java.util.ArrayList;
import java.util.List;

/** The play history: the tabs database, and playing a video, which records it there first. */
public class HistoryManager {
    public final TabRepository tabRepository;

    HistoryManager(Context context) {
        tabRepository = new TabRepository(context);
    }

    public List getHistory(Context context) {
        return tabRepository.getAllTabs(context);
    }

    public void play(String pos, String type, String name, String key, String category, ArrayList playlist,
                     Context context) {
        tabRepository.saveTab(pos, type, name, null, key, null, context);
        Intent intent = new Intent(context, PlayerActivity.class);
        // PlayerActivity reads this back with getSerializableExtra; an empty category there
        // selects the plain pause and quit dialogs.
        intent.putExtra("playlist", playlist);
        intent.putExtra("category", category);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
