/*
 * Lets a presenter switch the error and loading states and hand loaded photos, with a start
 * position, to the screen.
 */
package app.media.photos;

import app.review.tag.model.PhotoCategoryResponse;

public interface PhotosView {
  void showError(boolean show);

  void showLoading(boolean show);

  void showPhotos(PhotoCategoryResponse response, int position);
}
