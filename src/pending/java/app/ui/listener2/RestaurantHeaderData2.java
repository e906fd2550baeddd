package app.ui.listener2;

import n7.m.i;

/**
 * Header text, photo total and bookmark state for a restaurant page.
 */
public interface RestaurantHeaderData2 extends i {
  String getTitle();
  String getSubtitle();
  String getDescription();
  int getTotalPhotos();
  boolean isBookmarked();
  int getBookmarkCount();
}
