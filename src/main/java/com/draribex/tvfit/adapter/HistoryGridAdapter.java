/*
 * Reuses SportsGridAdapter's cards for history entries but replaces its click handling. The card's
 * position picks the AlbumItem, and AlbumDetailsActivity opens with its pos and name plus the type
 * and key stored in the tab repository.
 */
package com.draribex.tvfit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.draribex.tvfit.MyApplication;
import com.draribex.tvfit.activity.AlbumDetailsActivity;
import com.draribex.tvfit.db.TabRepository;
import com.draribex.tvfit.model.AlbumItem;

import java.util.ArrayList;

/** History cards; a click opens that entry's album, as the home tabs do. */
public class HistoryGridAdapter extends SportsGridAdapter {

    public HistoryGridAdapter(Context context, ArrayList list) {
        // The parent's album, key and page go unused, since onClick is overridden and the parent
        // reads them only there.
        super(context, list, null, null, 0);
    }

    @Override
    public void onClick(View v) {
        AlbumItem item = (AlbumItem) list.get((Integer) v.getTag());
        TabRepository repository = MyApplication.getHistoryManager(context).tabRepository;
        Intent intent = new Intent(context, AlbumDetailsActivity.class);
        intent.putExtra("pos", item.pos);
        intent.putExtra("type", repository.queryField("type", item.pos, context));
        intent.putExtra("name", item.name);
        intent.putExtra("key", repository.queryField("key", item.pos, context));
        context.startActivity(intent);
    }
}
