/*
 * Holds one image for gallery, album and list views: its stored path, caption, pixel size, and
 * selection and preload flags. getImageUri converts a bare path into a file URL each time it is
 * read, while the setters store values exactly as given. Only the selection setter notifies
 * data-binding observers, so bound views refresh on selection changes alone.
 */
package com.zomato.library.garsario.photos.photos.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.cache.paths.FilePaths;
import app.media.gallery.model.MediaItem;
import app.media.album.AlbumRow;

import java.io.Serializable;

public class Photo extends BaseObservable implements MediaItem, AlbumRow, Serializable, UniversalRvData {

    private String caption = "";
    /**
     * Gson reads and writes this field under the JSON key imagePath rather than imageUri.
     */
    @SerializedName("imagePath")
    private String imageUri = "";
    private int height;
    private int width;
    private boolean selected;
    private boolean isPreloaded;

    /**
     * The path must not be null, because getImageUri calls contains on it.
     */
    public Photo(String path) {
        this.imageUri = path;
    }

    public String getCaption() {
        return caption;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUri() {
        // A value that already contains a file or content scheme is returned unchanged; anything
        // else, such as a plain filesystem path, goes through FilePaths.toFileUrl. The check is a
        // substring match, not a prefix match.
        if(imageUri.contains("file://") || imageUri.contains("content://")) {
            return imageUri;
        } else {
            return FilePaths.toFileUrl(imageUri);
        }
    }

    public int getWidth() {
        return width;
    }

    public boolean isPreloaded() {
        return isPreloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setImageUri(final String imageUri) {
        this.imageUri = imageUri;
    }

    public void setPreloaded(final boolean preloaded) {
        isPreloaded = preloaded;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
        // Raises a change for data-binding property id 601, so views bound to the selection state
        // update; the other setters raise no notification.
        notifyPropertyChanged(601);
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    @Override
    public int getType() {
        // Every photo reports view type 1, while MediaHeaderData reports 4.
        return 1;
    }
}
