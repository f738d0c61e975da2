/*
 * Shows the details screen for one album. onCreate reads the album's position, type, name and key
 * from the launching intent, shows the name and logs an "album_show" event. It then asks DataApi
 * to load the album, handing the result to AlbumDetailsLoadCallback along with the progress view.
 * The activity is registered with ListenerRegistry only between onResume and onPause, where
 * download events for the same position refresh the horizontal layout. The background is set in
 * onStart and released in onStop, and the layout is released in onDestroy.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.api.DataApi;
import com.draribex.tvfit.event.ListenerRegistry;
import com.draribex.tvfit.model.DataStore;
import com.draribex.tvfit.model.VideoDownloadEvent;
import com.draribex.tvfit.util.AnalyticsUtils;
import com.draribex.tvfit.util.AppUtils;
import com.draribex.tvfit.util.ViewUtils;
import com.draribex.tvfit.view.WukongHorizontalLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AlbumDetailsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_details);
		Intent intent = getIntent();
		position = intent.getStringExtra("pos");
		type = intent.getStringExtra("type");
		String name = intent.getStringExtra("name");
		// A missing or empty type falls back to "index", the value onStart later passes to
		// ViewUtils.setBackground.
		if (TextUtils.isEmpty(type))
			type = "index";
		rootLayout = (ViewGroup)findViewById(R.id.activity);
		albumKey = intent.getStringExtra("key");
		((TextView) findViewById(R.id.album_details_name)).setText(name);
		AppUtils.logEvent(AlbumDetailsActivity.this, "album_show", name);
		wukongLayout = (WukongHorizontalLinearLayout) findViewById(R.id.wukongLayout);
		final RelativeLayout progressBar = (RelativeLayout) findViewById(R.id.wukongProgressBar);
		// The callback is given this activity and the progress view built just above.
		DataApi.getInstance().loadAlbumDetails(this, position, new AlbumDetailsLoadCallback(this, progressBar));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// wukongLayout comes from findViewById, so it is checked before release.
		if (wukongLayout != null)
			wukongLayout.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
		AnalyticsUtils.onPageEnd(this);
		// This pairs with the register call in onResume, so download events reach this activity
		// only while it is resumed.
		ListenerRegistry.getInstance().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onResume(this);
		if (wukongLayout != null) {
			// The layout is refreshed on every resume, because any download events sent while
			// paused were not received.
			wukongLayout.refresh();
		}
		AnalyticsUtils.onPageStart(this, "专辑页");
		ListenerRegistry.getInstance().register(this);
	}

	ArrayList items = new ArrayList();
	WukongHorizontalLinearLayout wukongLayout;
	@SuppressWarnings("unused")
	DataStore dataStore = new DataStore();

	// Delivered by the event bus; refreshes the list when a download of this album reports status 0
	@Subscribe
	public void onVideoDownloadStatusChange(VideoDownloadEvent event) {
		if (event == null)
			return;
		int eventCode = event.status;
		String pos = event.position;
		switch (eventCode) {
			case 0:
				// Only events whose position matches the "pos" extra count; a null or empty event
				// position is ignored.
				if (!TextUtils.isEmpty(pos) && pos.equals(position) && wukongLayout != null)
					wukongLayout.refresh();
				break;
			default:
				break;
		}
	}

	String position;
	String albumKey;
	private String type;
	private ViewGroup rootLayout;

	@Override
	protected void onStart() {
		super.onStart();
		// The "dama" channel gets the fixed gcw bitmap as its background, and every other channel
		// gets the background chosen by type.
		if ("dama".equals(MyApplication.getChannel(this))) {
			Bitmap bPic = ViewUtils.decodeBitmap(this,
					R.drawable.gcw);
			rootLayout.setBackgroundDrawable(new BitmapDrawable(bPic));
		} else {
			ViewUtils.setBackground(this, rootLayout,
					type);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStop() {
		super.onStop();
		// Frees the background set in onStart; onStart sets it again the next time the activity
		// becomes visible.
		ViewUtils.releaseBackground(rootLayout);
	}

}
