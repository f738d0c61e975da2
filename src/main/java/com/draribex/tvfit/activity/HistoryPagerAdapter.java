/*
 * Serves the grids already built in BaseGridActivity.pageViews, one per page, adding and removing
 * those same view objects rather than creating new views.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Pages the grids that BaseGridActivity built. */
class HistoryPagerAdapter extends PagerAdapter {
    final BaseGridActivity activity;

    HistoryPagerAdapter(Context context, BaseGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is used every time a position is instantiated; destroyItem removing
        // it first is what lets it be added to the container again.
        View page = (View) activity.pageViews.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
