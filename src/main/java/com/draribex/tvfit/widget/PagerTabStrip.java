/*
 * Keeps a row of title tabs in step with a ViewPager. setViewPager makes the strip the pager's
 * page-change listener and builds tabs from the pager's adapter. A click moves the pager, and
 * onPageSelected updates current and redraws the indicator under that tab. Because the strip takes
 * the pager's single listener slot, it forwards every page callback to its own optional listener.
 * Call setViewPager only after the pager has an adapter.
 */
package com.draribex.tvfit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dabaijing.iever.R;

/**
 * The pager's page titles in a row; a click selects the page, and an indicator of a colour or a
 * bitmap is drawn under the current one. Page changes are passed on to its listener.
 */
public class PagerTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Paint indicatorPaint = new Paint();
    /**
     * When set, it is drawn instead of the paint colour.
     */
    private Bitmap indicatorBitmap;
    /**
     * Pixel height of the indicator band along the strip's bottom edge; also added to each tab's
     * bottom padding.
     */
    private int indicatorHeight;
    /**
     * Index of the tab the indicator sits under.
     */
    private int current;

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setIndicatorColorResource(int colorId) {
        indicatorPaint.setColor(getResources().getColor(colorId));
        invalidate();
    }

    public void setIndicatorBitmap(Bitmap bitmap) {
        indicatorBitmap = bitmap;
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // This replaces any listener already on the pager; other code receives the calls through
        // pageChangeListener instead.
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Builds the titles again from the pager's adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        // Needs viewPager set and holding an adapter, or this throws.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(getResources().getColor(R.color.text));
            // The bottom padding grows by indicatorHeight so the text clears the band; a height
            // set later reaches the tabs only when they are rebuilt.
            tab.setPadding(24, 8, 24, 8 + indicatorHeight);
            tab.setFocusable(true);
            // The tag holds the page index that onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            addView(tab);
        }
        // Synced here because the pager may already be on a page other than 0.
        current = viewPager.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem((Integer) v.getTag());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas);
        // getChildAt returns null when current has no tab, for example with an empty adapter, and
        // then nothing is drawn.
        View tab = getChildAt(current);
        if (tab != null) {
            // Example: a tab spanning x 100 to 220 in a 60-pixel-high strip with height 6 gives
            // the rect (100, 54) to (220, 60); a height of 0 draws nothing visible.
            Rect rect = new Rect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight());
            if (indicatorBitmap != null) {
                // A null source rect stretches the whole bitmap over the band.
                canvas.drawBitmap(indicatorBitmap, null, rect, null);
            } else {
                canvas.drawRect(rect, indicatorPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Updated before invalidate so the redraw uses the new tab.
        current = position;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
