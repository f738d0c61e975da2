/*
 * Builds the home screen pages from MainActivity.homeData. Position 0 inflates the home page and
 * hands its views back to the activity; every later position p lays out the cards of group p - 1,
 * followed by a focusable "more" cell. Card clicks come back here and go on to
 * MainActivity.playVideo, "more" clicks go to the activity's moreClickListener, and punch card
 * clicks go to its punchCardClickListener.
 */
package com.draribex.tvfit.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.model.AlbumGroup;
import com.draribex.tvfit.model.AlbumItem;
import com.draribex.tvfit.view.AlbumItemView;

import java.util.List;

/**
 * Page 0 holds the punch card button and the history tabs; then one page of cards per album
 * group, ending in a "more" cell. A card click plays from that card.
 */
class HomePagerAdapter extends PagerAdapter implements View.OnClickListener {
    final Context context;
    final MainActivity activity;

    HomePagerAdapter(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The extra 1 is the home page: with 3 groups there are 4 pages, and page 2 shows group 1.
        return 1 + activity.homeData.groups.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? context.getString(R.string.home_page)
                : ((AlbumGroup) activity.homeData.groups.get(position - 1)).name;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are built again whenever the pager re-instantiates a position, so nothing is
        // cached here.
        View page = position == 0 ? createHomePage() : createGroupPage(position - 1);
        container.addView(page);
        return page;
    }

    private View createHomePage() {
        View page = View.inflate(context, R.layout.page_home, null);
        page.findViewById(R.id.punch_card).setOnClickListener(activity.punchCardClickListener);
        // The activity's dayCountText, punchCardText and tabsLayout are replaced on each rebuild,
        // so they always point at the latest home page's views.
        activity.dayCountText = (TextView) page.findViewById(R.id.punch_card_days);
        activity.punchCardText = (TextView) page.findViewById(R.id.punch_card_key);
        activity.tabsLayout = (LinearLayout) page.findViewById(R.id.home_tabs);
        activity.bindTabs(activity.tabsLayout);
        activity.showPunchCard();
        return page;
    }

    private View createGroupPage(int group) {
        LinearLayout page = new LinearLayout(context);
        List items = ((AlbumGroup) activity.homeData.groups.get(group)).items;
        for (int i = 0; i < items.size(); i++) {
            AlbumItemView card = new AlbumItemView(context);
            activity.bindAlbumItem(card, group, i, ((AlbumItem) items.get(i)).pic);
            // The tag keeps the group and item index, which onClick reads back.
            card.setTag(new int[]{group, i});
            card.setOnClickListener(this);
            page.addView(card);
        }
        TextView more = new TextView(context);
        more.setText(R.string.more);
        more.setFocusable(true);
        more.setBackgroundResource(R.drawable.btn_bg);
        // An Integer group index, which MoreClickListener uses to pick the group.
        more.setTag(group);
        more.setOnClickListener(activity.moreClickListener);
        page.addView(more);
        return page;
    }

    @Override
    public void onClick(View v) {
        int[] card = (int[]) v.getTag();
        // The tag order is {group, item}, but playVideo takes the item index first.
        activity.playVideo(card[1], card[0]);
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
