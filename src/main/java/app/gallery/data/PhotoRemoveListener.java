/*
 * Confirms removing one photo from the media preview list. The positive button removes the row at
 * the stored index from the view model's adapter and drops the photo from the selection map by its
 * URI, clearing its selected flag. It then refreshes the action label. With one photo left, the
 * header row gets a new subtitle. With none left, the write-review source hands the empty
 * selection to the host, and every other source finishes the host screen.
 */
package app.gallery.data;

import app.media.gallery.adapter.SelectedMediaAdapter;
import app.mediapicker.select.MediaPreviewViewModel;
import dialog.listeners.ZCustomDialog;
import app.list.item.Typed;

import com.zomato.library.garsario.photos.photos.model.MediaHeaderData;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;

public class PhotoRemoveListener implements ZCustomDialog.ButtonListener {

    public final MediaPreviewActivity.PhotosSelectionHandler owner;
    public final int photoIndex;
    public final String photoUri;

    public PhotoRemoveListener(MediaPreviewActivity.PhotosSelectionHandler owner, int photoIndex, String photoUri) {
        this.owner = owner;
        this.photoIndex = photoIndex;
        this.photoUri = photoUri;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();

        MediaPreviewViewModel vm = owner.activity.viewModel;
        // The row at photoIndex is removed even when the URI is not in the selection map, so the
        // index must still point at this photo's row.
        vm.adapter.removeItemAt(photoIndex);

        if (vm.photoSelection.selectedPhotos != null) {
            Photo photo = vm.photoSelection.selectedPhotos.remove(photoUri);
            if (photo != null) {
                photo.setSelected(false);
            }
        }

        vm.updateActionLabel();
        // The count is read after the removal, so a value of 1 means one photo remains.
        int selectedImagesCount = vm.photoSelection.getSelectedCount();
        if (selectedImagesCount == 1) {
            SelectedMediaAdapter adapter = vm.adapter;
            String title = vm.photoSelection.getSubtitle(vm.getSource());
            int size = adapter.items.size();
            for (int i = 0; i < size; i++) {
                Typed item = (Typed) adapter.items.get(i);
                // Type 4 is the media header row
                if (item.getType() == 4) {
                    MediaHeaderData data = (MediaHeaderData) item;
                    data.setPageSubtitle(title);
                    adapter.notifyItemChanged(i);
                    // Only the first header row found is updated.
                    break;
                }
            }
        } else if (selectedImagesCount == 0) {

            if (vm.getSource() == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW) {
                vm.host.onPhotosSelected(vm.photoSelection.getSelectedPhotos());
            } else {
                ((MediaPreviewActivity.PhotosSelectionHandler) vm.host).finish();
            }
        }
    }
}
