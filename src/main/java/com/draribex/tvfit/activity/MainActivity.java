/*
 * Runs the home screen. onCreate starts analytics and the market SDK, and checks for updates if
 * allowed. It fills the calendar panel, saves the free storage space and styles the tab strip,
 * then loads history into dataList. It attaches HomePagerAdapter to the ViewPager before asking
 * DataApi for home data through AlbumLoadCallback. homeData.groups holds AlbumGroup objects whose
 * items are AlbumItem, and playVideo and bindAlbumItem both look them up by a group and item index
 * pair. The punch-card texts show the day count stored in the "config" preferences and a key taken
 * from AppConfig.punchCardKeys. Pressing back opens QuitConfirmActivity, and a result code of 1
 * finishes this activity.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.api.DataApi;
import com.draribex.tvfit.model.AlbumGroup;
import com.draribex.tvfit.model.AlbumItem;
import com.draribex.tvfit.model.HomeData;
import com.draribex.tvfit.util.AnalyticsUtils;
import com.draribex.tvfit.util.AppConfig;
import com.draribex.tvfit.util.AppUtils;
import com.draribex.tvfit.util.FileUtils;
import com.draribex.tvfit.util.StorageUtils;
import com.draribex.tvfit.util.ViewUtils;
import com.draribex.tvfit.view.AlbumItemView;
import com.draribex.tvfit.widget.PagerTabStrip;
import com.lovesport.update.UpdateChecker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.torvizo.sdk.MarketSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends Activity {
	SharedPreferences prefs;
	ViewPager viewPager;
	PagerTabStrip tabStrip;
	HomePagerAdapter pagerAdapter;
	HomeData homeData;
	private LinearLayout rootLayout;
	private DisplayImageOptions imageOptions;
	LinearLayout tabsLayout;
	RelativeLayout progressBar;
	List dataList;
	TextView punchCardText, dayCountText;
	public TextView versionText;
	boolean isPunchCardLoading = false;
	boolean isDataReady = false;
	/**
	 * The page asked for through the "destPage" extra; it stays 0 when the intent lacks it.
	 */
	int destPage = 0;

	View.OnClickListener punchCardClickListener = new PunchCardClickListener(this);

	View.OnClickListener moreClickListener = new MoreClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		resetFlags();
		Intent intent = getIntent();
		if (intent != null)
			destPage = intent.getIntExtra("destPage",0);
		MobclickAgent.updateOnlineConfig(this);
		MarketSdk.start(MainActivity.this, getString(R.string.wukong));
		// The update check runs only when AppUtils.isUpdateEnabled accepts the update config for
		// this context.
		if (AppUtils.isUpdateEnabled(AppUtils.getUpdateConfig(this), this)) {
			UpdateChecker.check(true, false, this);
		}
		updateCalendar();
		// Loading, empty-URI and failed images all show the placeholder; images are cached on disk
		// only, not in memory.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.placeholder).showImageForEmptyUri(R.drawable.placeholder)
				.showImageOnFail(R.drawable.placeholder).cacheInMemory(false).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		rootLayout = (LinearLayout) findViewById(R.id.root);
		progressBar = (RelativeLayout) findViewById(R.id.wukongProgressBar);
		progressBar.setVisibility(View.VISIBLE);
		versionText = (TextView) findViewById(R.id.version);
		versionText.setText(getString(R.string.versionname,
				AppUtils.getVersionName(MainActivity.this)));
		ImageView xiaomiImg = (ImageView) findViewById(R.id.xiaomi);
		if(AnalyticsUtils.isXiaomi(this)){
			xiaomiImg.setVisibility(View.VISIBLE);
		}
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
		// saveFreeSpace writes through prefs, so it must come after prefs is assigned on the line
		// above.
		saveFreeSpace();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
		tabStrip = (PagerTabStrip) findViewById(R.id.tabs);
		// Only the package "com.draribex.tvfit" gets a plain colour indicator 2 high. Any other
		// package uses the tabstrip bitmap at 5 less than its height, e.g. a 40 px bitmap gives
		// 35.
		if (!TextUtils.isEmpty(this.getPackageName())
				&& this.getPackageName().equals("com.draribex.tvfit")) {
			tabStrip.setIndicatorColorResource(R.color.tab_indicator);
			tabStrip.setIndicatorHeight(2);
		} else {
			Bitmap indicator = ViewUtils.decodeBitmap(MainActivity.this, R.drawable.tabstrip);
			tabStrip.setIndicatorBitmap(indicator);
			tabStrip.setIndicatorHeight(indicator.getHeight() - 5);
		}
		tabStrip.setOnPageChangeListener(new PageChangeListener(this));
		// dataList must be filled before bindTabs reads names from it.
		loadAlbums();
		pagerAdapter = new HomePagerAdapter(this, MainActivity.this);
		homeData = new HomeData();
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		// Home data is requested last, once pagerAdapter, homeData and the tab strip exist on the
		// activity handed to the callback.
		DataApi.getInstance().loadHomeData(this,
				new AlbumLoadCallback(this));
	}

	final void updateCalendar() {
		TextView month = (TextView) findViewById(R.id.calendar_month);
		TextView day = (TextView) findViewById(R.id.calendar_day);
		TextView week = (TextView) findViewById(R.id.calendar_week);
		TextView prompt = (TextView) findViewById(R.id.calendar_prompt);
		// Calendar.MONTH counts from 0, hence the + 1: January (0) is shown as "1".
		String mnt = String.valueOf(Calendar.getInstance()
				.get(Calendar.MONTH) + 1);
		String dy = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
		int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		month.setText(getString(R.string.month, mnt));
		day.setText(dy);
		// The weekday text is replaced only when ViewUtils gives a non-empty name; otherwise the
		// layout's own text stays.
		if (!TextUtils.isEmpty(ViewUtils.getWeekDay(weekDay))) {
			week.setText(ViewUtils.getWeekDay(weekDay));
		}
		if (!TextUtils.isEmpty(AppConfig.calendarPrompt)) {
			prompt.setText(AppConfig.calendarPrompt.trim());
		}
		TextView qq = (TextView)findViewById(R.id.QQ);
		// When AppConfig.qqNumber is empty, a fixed number fills the qq string instead.
		if (!TextUtils.isEmpty(AppConfig.qqNumber)) {
			qq.setText(getString(R.string.qq, AppConfig.qqNumber));
		}else{
			qq.setText(getString(R.string.qq, "123456789"));
		}
	}

	/**
	 * group indexes homeData.groups and item indexes that group's items, and the same pair picks
	 * the playlist.
	 */
	final void playVideo(int item, int group) {
		// The play arguments, in order, are the item's pos, the group's type, the item's name and
		// key, the group's category, and homeData's playlist for the same group and item pair.
		MyApplication
        .getHistoryManager(this)
				.play(((AlbumItem)((AlbumGroup) homeData.groups.get(group)).items
                .get(item)).pos,
        ((AlbumGroup) homeData.groups.get(group)).type,
        ((AlbumItem)((AlbumGroup) homeData.groups.get(group)).items
                .get(item)).name,
        ((AlbumItem)((AlbumGroup) homeData.groups.get(group)).items
                .get(item)).key, ((AlbumGroup) homeData.groups
				.get(group)).category, homeData.getPlaylist(group, item), this);
	}

	final void bindTabs(LinearLayout tabLayout) {
		// Child 0 is skipped, and children 1 to 3 get the names of the first three dataList
		// entries, with tags 0 to 2; dataList must hold at least three entries.
		for (int i = 0; i < 3; i++) {
			RelativeLayout view = (RelativeLayout) tabLayout.getChildAt(i + 1);
			TextView text = (TextView) view.getChildAt(0);
			text.setText(((AlbumItem) dataList.get(i)).name);
			view.setTag(i);
			view.setOnClickListener(new TabClickListener(this));
		}
		// The "more" view shares TabClickListener but gets no tag here.
		View view = tabLayout.findViewById(R.id.layout_more);
		view.setOnClickListener(new TabClickListener(this));
	}


	final void bindAlbumItem(AlbumItemView albumItem, int group, int item, String url) {
		albumItem.setAlbumTitle(((AlbumItem)((AlbumGroup) homeData.groups.get(group)).items
				.get(item)).name);
		String playCount = ((AlbumItem)((AlbumGroup) homeData.groups
				.get(group)).items.get(item)).playCount;
		// A count above 10000 is wrapped in the video_playedCount string, so "25000" is formatted
		// and "500" is shown raw.
		if (!TextUtils.isEmpty(playCount)
				&& Integer.valueOf(playCount) > 10000) {
			playCount = getString(R.string.video_playedCount, playCount);
		}
		albumItem.setOtherDes(playCount);
		albumItem
				.setFitnessIndex(((AlbumItem)((AlbumGroup) homeData.groups
						.get(group)).items.get(item)).fitnessIndex);
		albumItem.displayImage(url, imageOptions);
	}

	private void showPunchCardKey(String dayCount, TextView punchCardKeyText) {
		if (punchCardKeyText != null) {
			// A count that fails to parse leaves punchDay at 0, which picks the zero key.
			int punchDay = 0;
			try {
				punchDay = Integer.valueOf(dayCount);
			} catch (Exception e) {
			}
			String key;
			// With 5 keys, day 3 gives keys.get(2), and day 7 exceeds the list and gives the max
			// string; day 0 or an empty key list gives the zero string.
			if (punchDay == 0 || AppConfig.punchCardKeys.size() == 0) {
				key = getString(R.string.punch_card_key_zero);
			} else {
				if (AppConfig.punchCardKeys.size() < punchDay) {
					key = getString(R.string.punch_card_key_max);
				} else {
					key = (String) AppConfig.punchCardKeys.get(punchDay - 1);
				}
			}
			// The formatted string is parsed as HTML, so markup in punch_card_btn_prop is
			// rendered.
			punchCardKeyText
					.setText(Html
							.fromHtml(getString(R.string.punch_card_btn_prop,
									key)));
		}
	}

	final void openActivity(String pos, String type, String name,String key,
			Class c) {
		// These extra names match what AlbumDetailsActivity and MoreSportsActivity read from their
		// intents.
		Intent intent = new Intent(MainActivity.this, c);
		intent.putExtra("pos", pos);
		intent.putExtra("type", type);
		intent.putExtra("name", name);
		intent.putExtra("key", key);
		startActivity(intent);
	}

	private void loadAlbums() {
		dataList = new ArrayList();
		// dataList is rebuilt on each call, so repeated loads do not pile up duplicate history
		// entries.
		List cache = MyApplication.getHistoryManager(this).getHistory(this);
		dataList.addAll(cache);
	}

	private void saveFreeSpace() {
		// Free space is measured on the parent directory of the download location and stored under
		// "fileSpace".
		File localDir = FileUtils.getDownloadFile("downloadedVideo", "tvfit",
				this);
		prefs.edit()
				.putLong("fileSpace",
						StorageUtils.getInstance().getAvailableSpace(localDir.getParentFile()))
				.apply();
	}

    private void resetFlags() {
        isPunchCardLoading = false;
        isDataReady = false;
    }

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtils.onPageEnd(this);
		MobclickAgent.onPause(this);
	}

	final void showPunchCard() {
		// With no stored "dayCount" the day is "0", which makes showPunchCardKey pick the zero
		// key.
		String day = String.valueOf(prefs.getInt("dayCount", 0));

		if (dayCountText != null) {
			dayCountText.setText(Html.fromHtml(getString(
					R.string.punch_card_btn_time, day)));
		}
		showPunchCardKey(day, punchCardText);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showPunchCard();

		// Tabs are rebound only after tabsLayout has been set; each resume then reloads history so
		// the tab names are current.
		if (tabsLayout != null) {
			loadAlbums();
			bindTabs(tabsLayout);
		}

		AnalyticsUtils.onPageStart(MainActivity.this, "主界面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only the result code is checked: a 1 from the quit confirmation screen closes the home
		// screen.
		if (resultCode == 1) {
			MainActivity.this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(MainActivity.this,
				QuitConfirmActivity.class);
		startActivityForResult(intent, 1);
		// The quit screen slides in with left_in, and the current screen gets no exit animation.
		overridePendingTransition(R.anim.left_in, 0);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The background is decoded on every start because onStop releases it.
		Bitmap bPic = ViewUtils
				.decodeBitmap(MainActivity.this, R.drawable.activity_main_bg);
		rootLayout.setBackgroundDrawable(new BitmapDrawable(bPic));

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStop() {
		super.onStop();
		ViewUtils.releaseBackground(rootLayout);
	}
}
