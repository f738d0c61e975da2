/*
 * The home screen's groups, each expected to be an AlbumGroup.
 */
package com.draribex.tvfit.model;

import java.util.ArrayList;
import java.util.List;

public class HomeData {
    public List groups = new ArrayList();

    /**
     * A group index out of range throws; the item index follows AlbumGroup.getPlaylist.
     */
    public ArrayList getPlaylist(int group, int item) {
        return ((AlbumGroup) groups.get(group)).getPlaylist(item);
    }
}
