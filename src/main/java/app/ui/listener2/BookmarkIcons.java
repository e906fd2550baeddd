/*
 * Holds the filled and unfilled bookmark icon-font strings, read once from string resources when
 * the interface initialises.
 */
package app.ui.listener2;

import com.zomato.restaurantkit.R;

import app.utils.ResourceHelper;

import androidx.databinding.Observable;

public interface BookmarkIcons extends Observable {
  String bookmarkFilledIcon = ResourceHelper.getString2(R.string.iconfont_navbar_bookmark_filled_thick);
  String bookmarkIcon = ResourceHelper.getString2(R.string.iconfont_navbar_bookmark_thick);
}
