/*
 * Turns a list of AlbumItem into cards showing title, play count, fitness index and picture, each
 * tagged with its position. A click converts that position into an index in album.items using page
 * and PAGE_SIZE. It then plays the album's playlist from that index through HistoryManager, which
 * also records the video in history.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dabaijing.iever.R;
import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.activity.BaseGridActivity;
import com.draribex.tvfit.model.AlbumGroup;
import com.draribex.tvfit.model.AlbumItem;
import com.draribex.tvfit.view.AlbumItemView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/** The cards of one page of an album's videos; a click plays the album from that video on. */
public class SportsGridAdapter extends BaseAdapter implements View.OnClickListener {
    final Context context;
    final ArrayList list;
    final AlbumGroup album;
    final String key;
    /** The page that list is, of BaseGridActivity.PAGE_SIZE videos each, in album.items. */
    final int page;
    /**
     * Every load state shows the placeholder; images are kept on disk but not in memory.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.placeholder).showImageForEmptyUri(R.drawable.placeholder)
            .showImageOnFail(R.drawable.placeholder).cacheInMemory(false).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888).build();

    public SportsGridAdapter(Context context, ArrayList list, AlbumGroup album, String key, int page) {
        this.context = context;
        this.list = list;
        this.album = album;
        this.key = key;
        this.page = page;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItem item = (AlbumItem) list.get(position);
        AlbumItemView card = new AlbumItemView(context);
        card.setAlbumTitle(item.name);
        card.setOtherDes(item.playCount);
        card.setFitnessIndex(item.fitnessIndex);
        card.displayImage(item.pic, imageOptions);
        // This is the position within list, not within album.items; onClick adds the page offset.
        card.setTag(position);
        card.setOnClickListener(this);
        return card;
    }

    @Override
    public void onClick(View v) {
        // With PAGE_SIZE 8, the card at position 3 on page 2 is album item 2 * 8 + 3 = 19.
        int index = page * BaseGridActivity.PAGE_SIZE + (Integer) v.getTag();
        AlbumItem item = (AlbumItem) album.items.get(index);
        // key is this adapter's key, not item.key, and the category decides which dialogs the
        // player shows.
        MyApplication.getHistoryManager(context).play(item.pos, album.type, item.name, key, album.category,
                album.getPlaylist(index), context);
    }
}
