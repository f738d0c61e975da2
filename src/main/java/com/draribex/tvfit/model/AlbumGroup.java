/*
 * A named, typed group of AlbumItem videos that can become a playlist.
 */
package com.draribex.tvfit.model;

import java.util.ArrayList;
import java.util.List;

public class AlbumGroup {
    public String name;
    public String type;
    public String category;
    public List items = new ArrayList();

    /** The video URLs from item index on, in order. */
    public ArrayList getPlaylist(int index) {
        ArrayList playlist = new ArrayList();
        // Example: three items and index 1 give the URLs of items 1 and 2; an index at or past
        // size gives an empty list, a negative one throws, and a non-AlbumItem entry fails the
        // cast.
        for (int i = index; i < items.size(); i++) {
            playlist.add(((AlbumItem) items.get(i)).url);
        }
        return playlist;
    }
}
