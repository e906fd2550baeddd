/*
 * Click handler for a loaded photo page: it reports the page's position to the adapter's
 * pageListener when one is set, and otherwise does nothing. The captured photo details are not
 * passed on.
 */
package restaurant.photo.carousel2;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public final class PhotoClickListener implements View.OnClickListener {
  public final PhotoCarouselAdapter adapter;
  public final ZPhotoDetails photo;
  public final int position;

  public PhotoClickListener(PhotoCarouselAdapter photoCarouselAdapter, ZPhotoDetails zPhotoDetails, int clickedPosition) {
    this.adapter = photoCarouselAdapter;
    this.photo = zPhotoDetails;
    this.position = clickedPosition;
  }

  @Override
  public final void onClick(View view) {
    PhotoCarouselAdapter photoCarouselAdapter = this.adapter;
    ZPhotoDetails zPhotoDetails = this.photo;
    int clickedPosition = this.position;
    if (photoCarouselAdapter.videoHost != null && zPhotoDetails != null) {
      zPhotoDetails.getUrl();
    }
    PhotoCarouselAdapter.PhotoPageListener photoPageListener = photoCarouselAdapter.pageListener;
    // The listener is read at click time, so one set after the page was built still receives the
    // click.
    if (photoPageListener != null) {
      photoPageListener.onPhotoClicked(clickedPosition);
    }
  }
}
