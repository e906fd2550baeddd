/*
 * Holds the edit-photo activity as a thumbnail listener and overrides no listener methods here.
 */
package app.gallery.data;

import app.media.callback.ThumbnailListener;

import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;

public class EditActivityCallback implements ThumbnailListener {

    public final EditPhotoActivity activity;

    public EditActivityCallback(EditPhotoActivity activity) {
        this.activity = activity;
    }
}
