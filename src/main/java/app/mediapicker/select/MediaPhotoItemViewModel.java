/*
 * View model for one photo cell. setItem binds a photo. When a listener is set, toggleSelection
 * refreshes the bindings and then reports the tapped photo to the listener. Without a listener, a
 * tap does nothing.
 */
package app.mediapicker.select;

import app.media.gallery.adapter.GridAdapter;
import ui.rv.snap.BaseViewModel;

import com.zomato.library.garsario.photos.photos.model.Photo;

public class MediaPhotoItemViewModel extends BaseViewModel {

    public Photo photo;
    public GridAdapter.GridListener listener;

    public void toggleSelection() {
        if (listener != null) {
            Photo clickedPhoto = photo;
            onItemClicked();
            listener.onClick(clickedPhoto);
        }
    }

    /** The cell's binding reads its photo again, so its selected tick follows the tap. */
    public void onItemClicked() {
        notifyChange();
    }

    @Override
    public void setItem(Object item) {
        photo = (Photo) item;
        notifyChange();
    }
}
