/*
 * Forwards each tap on a grid photo from the GridAdapter to the view model it was built with,
 * which toggles that photo's selection.
 */
package app.mediapicker.select;

import com.zomato.library.garsario.photos.photos.model.Photo;

import app.media.gallery.adapter.GridAdapter;

public class MediaSelectListener implements GridAdapter.GridListener {

    public final MediaSelectViewModel vm;

    public MediaSelectListener(MediaSelectViewModel viewModel) {
        this.vm = viewModel;
    }

    @Override
    public void onClick(Photo photo) {
        vm.onPhotoClicked(photo);
    }
}
