/*
 * Gives focus to the selected page's grid so the focus follows the page that is shown; the scroll
 * callbacks do nothing.
 */
package com.draribex.tvfit.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Moves the focus to the grid of the page that is selected. */
class HistoryPageListener implements ViewPager.OnPageChangeListener {
    final BaseGridActivity activity;

    HistoryPageListener(BaseGridActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes pageViews, which lines up with the pager's pages because
     * HistoryPagerAdapter serves the same list.
     */
    @Override
    public void onPageSelected(int position) {
        ((View) activity.pageViews.get(position)).requestFocus();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
