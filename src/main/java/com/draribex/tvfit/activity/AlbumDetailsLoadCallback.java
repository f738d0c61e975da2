/*
 * Hides the album screen's progress indicator on either outcome. On success it appends the loaded
 * album's videos to the activity's items and shows them all through one SportsGridAdapter; on
 * failure it shows a short load-failed toast.
 */
package com.draribex.tvfit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dabaijing.iever.R;
import com.draribex.tvfit.adapter.SportsGridAdapter;
import com.draribex.tvfit.api.DataApi;
import com.draribex.tvfit.model.AlbumGroup;

class AlbumDetailsLoadCallback implements DataApi.Callback {
    final AlbumDetailsActivity activity;
    final RelativeLayout progressBar;

    AlbumDetailsLoadCallback(AlbumDetailsActivity activity, RelativeLayout progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onResult(Object result) {
        progressBar.setVisibility(View.GONE);
        AlbumGroup album = (AlbumGroup) result;
        activity.items.addAll(album.items);
        // Page 0 makes a card's position its index in album.items, which holds while items was
        // empty before this load.
        activity.wukongLayout.setAdapter(new SportsGridAdapter(activity, activity.items, album, activity.albumKey, 0));
    }

    @Override
    public void onFailure(Exception e) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
