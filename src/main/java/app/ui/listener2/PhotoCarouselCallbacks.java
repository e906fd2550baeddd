package app.ui.listener2;

import androidx.databinding.Observable;

/**
 * Per-position photo access for a carousel, plus a title and a video flag.
 */
public interface PhotoCarouselCallbacks extends Observable {
  String getCarouselTitle();
  boolean hasVideo();
  String getPhotoUrlAt(int position);
  void onPhotoSelected(int position);
  boolean isPhotoLoaded(int position);

  /** The "see all" title over the last thumb shows when there are more photos than thumbs. */
  default boolean isCarouselTitleVisible() {
    return hasVideo();
  }

  default boolean isCarouselPhotoVisible(int position) {
    return isPhotoLoaded(position);
  }

  default String getCarouselPhotoUrlAt(int position) {
    return getPhotoUrlAt(position);
  }
}
