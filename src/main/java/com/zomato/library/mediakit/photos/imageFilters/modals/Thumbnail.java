package com.zomato.library.mediakit.photos.imageFilters.modals;

import android.graphics.Bitmap;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.imagefilter.FilterChain;

/**
 * One filter preview of the photo editor: the filter's caption, its preview bitmap, and the
 * filter chain (info) that the editor applies when the preview is chosen.
 */
public class Thumbnail extends CustomRecyclerViewData {
    public String caption;
    public Bitmap bitmap;
    public FilterChain info;
}
