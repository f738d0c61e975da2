/*
 * Base for grid screens. A subclass fills items, calls preparePages to cut them into pages, then
 * calls initPageViews, which builds one grid per page through the subclass's fillGrid.
 * HistoryPagerAdapter and HistoryPageListener then read pageViews by position, so its order must
 * match pages.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.view.WukongGridLayout;

import java.util.ArrayList;

/** A title, an extra view that opens the sports history, and the items in pages of grids. */
public abstract class BaseGridActivity extends Activity implements View.OnClickListener {
    public static final int PAGE_SIZE = 8;
    TextView titleText;
    View extraView;
    ViewPager viewPager;
    ArrayList items = new ArrayList();
    /** items split into lists of at most PAGE_SIZE. */
    ArrayList pages = new ArrayList();
    /** One WukongGridLayout per page. */
    ArrayList pageViews = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        titleText = (TextView) findViewById(R.id.grid_title);
        extraView = findViewById(R.id.grid_extra);
        extraView.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.grid_pager);
    }

    /**
     * pageIndex is the page's place in pages, so item k of list is items entry pageIndex *
     * PAGE_SIZE + k.
     */
    public abstract void fillGrid(WukongGridLayout grid, ArrayList list, int pageIndex);

    final void preparePages() {
        pages.clear();
        for (int i = 0; i < items.size(); i += PAGE_SIZE) {
            // Each page is copied out of the subList view, so later changes to items leave it
            // intact. Example: 19 items give pages of 8, 8 and 3; no items give no pages.
            pages.add(new ArrayList(items.subList(i, Math.min(i + PAGE_SIZE, items.size()))));
        }
    }

    final void initPageViews() {
        pageViews.clear();
        for (int i = 0; i < pages.size(); i++) {
            WukongGridLayout grid = new WukongGridLayout(this);
            fillGrid(grid, (ArrayList) pages.get(i), i);
            pageViews.add(grid);
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, MoreSportsHistoryActivity.class));
    }
}
