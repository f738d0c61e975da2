/*
 * Handles the load of every video of one type for MoreSportsActivity. On success it stores the
 * album, appends its videos, builds the pages and grids, and only then attaches the pager; on
 * failure it just shows a toast.
 */
package com.draribex.tvfit.activity;

import android.widget.Toast;

import com.dabaijing.iever.R;
import com.draribex.tvfit.api.DataApi;
import com.draribex.tvfit.model.AlbumGroup;

class SportsLoadCallback implements DataApi.Callback {
    final MoreSportsActivity activity;

    SportsLoadCallback(MoreSportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.album = (AlbumGroup) result;
        activity.items.addAll(activity.album.items);
        activity.preparePages();
        activity.initPageViews();
        // Set after initPageViews, because HistoryPagerAdapter counts pageViews.
        activity.viewPager.setAdapter(new HistoryPagerAdapter(activity, activity));
        activity.viewPager.setOnPageChangeListener(new HistoryPageListener(activity));
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
