/*
 * Album-list listener that holds the select-album view model and overrides no listener methods
 * here.
 */
package app.mediapicker.select;

import app.media.gallery.adapter.AlbumAdapter;

public class AlbumAdapterListener implements AlbumAdapter.AlbumListener {

    public final SelectAlbumViewModel viewModel;

    public AlbumAdapterListener(SelectAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
