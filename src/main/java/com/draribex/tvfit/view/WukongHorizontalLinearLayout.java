/*
 * Horizontal row that keeps its adapter so that refresh can rebuild the children; release drops
 * both.
 */
package com.draribex.tvfit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/** A row of an adapter's views; refresh builds it again from the adapter, release empties it. */
public class WukongHorizontalLinearLayout extends LinearLayout {
    private BaseAdapter adapter;

    public WukongHorizontalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        // The null check lets refresh run before any adapter or after release, leaving the row
        // empty; each call builds new child views and does not reuse the old ones.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    public void release() {
        removeAllViews();
        adapter = null;
    }
}
