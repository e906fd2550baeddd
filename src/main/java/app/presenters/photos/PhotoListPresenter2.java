/*
 * A view holder for PhotoAlbumRowData rows with a PhotoAlbumDelegate2, built from an image-overlay
 * binding and that binding's item member.
 */
package app.presenters.photos;

import app.photo.binding.AbstractImageOverlayBinding;
import ui.rv.snap.BaseViewHolder;

public class PhotoListPresenter2 extends BaseViewHolder<PhotoAlbumRowData, PhotoAlbumDelegate2> {
  public static final int DEFAULT_KIND = 0;

  public PhotoListPresenter2(AbstractImageOverlayBinding binding) {
    super(binding, binding.item);
  }
}
