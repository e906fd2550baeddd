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
}
