/*
 * Shows the user's play history in the base grid pager. onCreate hides the base extra view, sets
 * the more_title text and then calls loadHistory. loadHistory appends history entries to the
 * inherited items list, prepares the pages and their views, and attaches HistoryPagerAdapter and
 * HistoryPageListener to the pager. fillGrid wraps a page's list in a HistoryGridAdapter and
 * ignores the page index.
 */
package com.draribex.tvfit.activity;

import android.os.Bundle;
import android.view.View;

import com.dabaijing.iever.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.adapter.HistoryGridAdapter;
import com.draribex.tvfit.util.AnalyticsUtils;
import com.draribex.tvfit.view.WukongGridLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MoreSportsHistoryActivity extends BaseGridActivity {

    @Override
    public void fillGrid(WukongGridLayout grid, ArrayList list, int pageIndex) {
        HistoryGridAdapter adapter = new HistoryGridAdapter(this, list);
        grid.setAdapter(adapter);
    }

    public void loadHistory() {
        // Entries are appended to items, not swapped in, so calling this twice would list the
        // history twice.
        items.addAll(MyApplication.getHistoryManager(this).getHistory(
                this));
        // The order matters: items are filled before pages are prepared, and the page views exist
        // before the pager adapter is attached.
        preparePages();
        initPageViews();
        viewPager.setAdapter(new HistoryPagerAdapter(this, this));
        viewPager.setOnPageChangeListener(new HistoryPageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extraView.setVisibility(View.GONE);
        titleText.setText(getString(R.string.more_title));
        loadHistory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AnalyticsUtils.onPageStart(this, "运动历史页");
    }
}
