/*
 * Click handler for a video page's thumbnail and play button that asks the carousel's video
 * interaction to open the video full screen. It wraps the video in VideoAllControlsType1Data and
 * passes it with a new PlaybackInfo to onFullScreenClicked. If any link is missing (the adapter's
 * videoHost, the host's callback or its video interaction), the click stops silently.
 */
package restaurant.photo.carousel2;

import android.view.View;

import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data;
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo;

import app.video.controls.ui.VideoPlaybackListener;
import restaurant.photo.carousel.CarouselListener;
import restaurant.photo.carousel.CarouselMediaItem;
import restaurant.reviews.PhotoHeaderViewModel;

public final class VideoFullScreenClickListener implements View.OnClickListener {
  public final PhotoCarouselAdapter adapter;
  public final CarouselMediaItem item;
  public final NetworkVideoData video;

  public VideoFullScreenClickListener(PhotoCarouselAdapter photoCarouselAdapter, CarouselMediaItem carouselMediaItem, NetworkVideoData networkVideoData) {
    this.adapter = photoCarouselAdapter;
    this.item = carouselMediaItem;
    this.video = networkVideoData;
  }

  @Override
  public final void onClick(View view) {
    PhotoCarouselAdapter photoCarouselAdapter = this.adapter;
    CarouselMediaItem carouselMediaItem = this.item;
    NetworkVideoData networkVideoData = this.video;
    // Nothing happens without a video host, and the host must be a PhotoHeaderViewModel or the
    // cast throws.
    if (photoCarouselAdapter.videoHost != null) {
      NetworkVideoData networkVideoData2 = carouselMediaItem.videoData;
      if (networkVideoData2 != null) {
        networkVideoData2.getUrl();
      }
      PhotoCarouselAdapter.CarouselVideoHost videoHost = photoCarouselAdapter.videoHost;
      // The data is built from the video captured at construction, not re-read from the item.
      VideoAllControlsType1Data data = new VideoAllControlsType1Data(networkVideoData);
      // The callback is read at click time, so it only needs to be set before the user taps.
      CarouselListener carouselListener = ((PhotoHeaderViewModel) videoHost).callback;
      if (carouselListener != null) {
        VideoPlaybackListener carouselVideoInteraction = carouselListener.getCarouselVideoInteraction();
        if (carouselVideoInteraction != null) {
          carouselVideoInteraction.onFullScreenClicked(data, new PlaybackInfo());
        }
      }
    }
  }
}
