/*
 * A page header item that also acts as a media item, with its type fixed to 4 at construction.
 */
package com.zomato.library.garsario.photos.photos.model;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

import app.media.gallery.model.MediaItem;

public class MediaHeaderData extends PageHeaderItem implements MediaItem {
    public MediaHeaderData() {
        setType(4);
    }
}
