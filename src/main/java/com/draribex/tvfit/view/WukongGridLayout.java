/*
 * Fills a four-column grid with one new view per adapter position; rows are added as needed.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.GridLayout;

/** A grid of four columns whose cells are the views of an adapter. */
public class WukongGridLayout extends GridLayout {

    public WukongGridLayout(Context context) {
        super(context);
        setColumnCount(4);
    }

    public void setAdapter(BaseAdapter adapter) {
        // The adapter is not kept, so later data changes need another setAdapter call; passing a
        // null convertView makes every view new.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
