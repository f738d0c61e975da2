/*
 * Shows a grid of albums for one sport type. onCreate sets the title from the "name" extra, reads
 * the "type" and "key" extras, and asks DataApi for that type's albums through SportsLoadCallback.
 * fillGrid overrides the base grid hook and builds a SportsGridAdapter from a page's list, the
 * album group, the key and the selected position.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;

import com.draribex.tvfit.adapter.SportsGridAdapter;
import com.draribex.tvfit.api.DataApi;
import com.draribex.tvfit.model.AlbumGroup;
import com.draribex.tvfit.util.AnalyticsUtils;
import com.draribex.tvfit.view.WukongGridLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Description :更多运动界面
 */
public class MoreSportsActivity extends BaseGridActivity {

	@Override
	public void fillGrid(WukongGridLayout grid, ArrayList list,
			int selectedPosition) {
		SportsGridAdapter adapter = new SportsGridAdapter(
				MoreSportsActivity.this, list, album, key, selectedPosition);
		grid.setAdapter(adapter);
	}

	/**
	 * Starts as null here and is passed as-is to every adapter that fillGrid builds.
	 */
	AlbumGroup album;
	private String sportType;
	private String key;

	public void loadSports() {
		DataApi.getInstance().loadAlbumsByType(this, sportType, new SportsLoadCallback(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleText.setText(getIntent().getStringExtra("name"));
		sportType = getIntent().getStringExtra("type");
		key = getIntent().getStringExtra("key");
		// loadSports reads sportType, so that field has to be set on the lines above first.
		loadSports();
	}


	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtils.onPageEnd(MoreSportsActivity.this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AnalyticsUtils.onPageStart(MoreSportsActivity.this, "更多运动");
	}

}
