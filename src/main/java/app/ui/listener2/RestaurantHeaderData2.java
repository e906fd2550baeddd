package app.ui.listener2;

import androidx.databinding.Observable;

/**
 * A merchant post card's header, as its header binding (LayoutMerchantPostHeaderBinding) reads it:
 * getSubtitle is the tag's text, getDescription the line under the title, getTotalPhotos the tag's
 * text colour, getBookmarkCount the tag's colour and isBookmarked whether the title shows.
 */
public interface RestaurantHeaderData2 extends Observable {
  String getTitle();
  String getSubtitle();
  String getDescription();
  int getTotalPhotos();
  boolean isBookmarked();
  int getBookmarkCount();
}
