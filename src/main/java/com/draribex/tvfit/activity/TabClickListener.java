/*
 * Handles clicks on the home page's history tabs. The type and key for the opened album come from
 * the tab repository by pos, not from the AlbumItem.
 */
package com.draribex.tvfit.activity;

import android.content.Intent;
import android.view.View;

import com.dabaijing.iever.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.db.TabRepository;
import com.draribex.tvfit.model.AlbumItem;

/**
 * A history tab, tagged with its history index, opens that album; "more" opens the sports
 * history.
 */
class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The "more" tab is told apart by its id before any tag is cast.
        if (v.getId() == R.id.layout_more) {
            activity.startActivity(new Intent(activity, MoreSportsHistoryActivity.class));
            return;
        }
        // The tag is the tab's index in MainActivity.dataList.
        AlbumItem item = (AlbumItem) activity.dataList.get((Integer) v.getTag());
        TabRepository repository = MyApplication.getHistoryManager(activity).tabRepository;
        activity.openActivity(item.pos, repository.queryField("type", item.pos, activity), item.name,
                repository.queryField("key", item.pos, activity), AlbumDetailsActivity.class);
    }
}
