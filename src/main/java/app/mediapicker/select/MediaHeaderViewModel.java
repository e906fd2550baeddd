/*
 * Binds one header row: setItem casts the item to a header item, stores it and notifies the
 * bindings.
 */
package app.mediapicker.select;

import app.media.gallery.adapter.AlbumAdapter;
import app.media.album.MediaHeaderItem;
import ui.rv.snap.BaseViewModel;

public class MediaHeaderViewModel extends BaseViewModel {

    public AlbumAdapter.AlbumListener headerListener;
    public MediaHeaderItem headerData;

    @Override
    public void setItem(Object item) {
        headerData = (MediaHeaderItem) item;
        notifyChange();
    }
}
