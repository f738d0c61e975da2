/*
 * Reports a "home_page" event through AppUtils.logEvent each time the home pager settles on a
 * page, using the adapter's title as the value; the scroll callbacks do nothing.
 */
package com.draribex.tvfit.activity;

import android.support.v4.view.ViewPager;

import com.draribex.tvfit.util.AppUtils;

/** Logs each home page that is selected, by its title. */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 logs the home_page string resource; other pages log their group name.
        AppUtils.logEvent(activity, "home_page", String.valueOf(activity.pagerAdapter.getPageTitle(position)));
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
