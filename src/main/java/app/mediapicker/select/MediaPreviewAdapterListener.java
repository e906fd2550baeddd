/*
 * Listener for the selected-media adapter that holds the preview view model and overrides no
 * listener methods here.
 */
package app.mediapicker.select;

import app.media.gallery.adapter.SelectedMediaAdapter;

public class MediaPreviewAdapterListener implements SelectedMediaAdapter.SelectedMediaListener {

    public final MediaPreviewViewModel viewModel;

    public MediaPreviewAdapterListener(MediaPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
