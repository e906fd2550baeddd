/*
 * Click handler for a page built before its photo was loaded. It reports only the position to the
 * adapter's pageListener, which it reads at click time, and it does nothing when no listener is
 * set.
 */
package restaurant.photo.carousel2;

import android.view.View;

public final class PhotoPageClickListener implements View.OnClickListener {
  public final PhotoCarouselAdapter adapter;
  public final int position;

  public PhotoPageClickListener(PhotoCarouselAdapter photoCarouselAdapter, int clickedPosition) {
    this.adapter = photoCarouselAdapter;
    this.position = clickedPosition;
  }

  @Override
  public final void onClick(View view) {
    PhotoCarouselAdapter photoCarouselAdapter = this.adapter;
    int clickedPosition = this.position;
    PhotoCarouselAdapter.PhotoPageListener photoPageListener = photoCarouselAdapter.pageListener;
    if (photoPageListener != null) {
      photoPageListener.onPhotoClicked(clickedPosition);
    }
  }
}
