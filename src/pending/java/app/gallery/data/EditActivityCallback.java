package app.gallery.data;

import app.lib.media.kit.gallery.photos.callbacks.ThumbnailListener;

import com.zomato.library.garsario.photos.photos.view.EditPhotoActivity;

/**
 * Ties thumbnail notifications to the edit screen.
 */
public class EditActivityCallback implements ThumbnailListener {

    public final EditPhotoActivity activity;

    public EditActivityCallback(EditPhotoActivity activity) {
        this.activity = activity;
    }
}
