package com.draribex.tvfit.model;

/** Held by AlbumDetailsActivity; nothing reads a member of it. */
public class DataStore {
}
