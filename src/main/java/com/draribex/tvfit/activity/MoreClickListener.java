/*
 * Reads the group index tagged on the clicked cell and opens MoreSportsActivity with that group's
 * type and name, passing null for pos and key.
 */
package com.draribex.tvfit.activity;

import android.view.View;

import com.draribex.tvfit.model.AlbumGroup;

/**
 * The "more" cell of a group page, tagged with the group's index, opens every video of its type.
 */
class MoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlbumGroup group = (AlbumGroup) activity.homeData.groups.get((Integer) v.getTag());
        activity.openActivity(null, group.type, group.name, null, MoreSportsActivity.class);
    }
}
