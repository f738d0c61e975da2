/*
 * Plain record of strings; pos identifies an album and url is what playlists collect.
 */
package com.draribex.tvfit.model;

/** One video of an album group, or one history entry. */
public class AlbumItem {
    public String pos;
    public String name;
    public String key;
    public String pic;
    public String layout;
    public String playCount;
    public String fitnessIndex;
    public String url;
}
