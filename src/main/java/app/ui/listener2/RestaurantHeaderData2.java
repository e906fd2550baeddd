package app.ui.listener2;

import androidx.databinding.Observable;

/**
 * Header text, photo total and bookmark state for a restaurant page.
 */
public interface RestaurantHeaderData2 extends Observable {
  String getTitle();
  String getSubtitle();
  String getDescription();
  int getTotalPhotos();
  boolean isBookmarked();
  int getBookmarkCount();
}
