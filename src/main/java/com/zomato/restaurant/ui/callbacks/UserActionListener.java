package com.zomato.restaurant.ui.callbacks;

import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.zdatakit.restaurantModals.BottomSheetType;

/**
 * What the restaurant page's user action bar (bookmark, review, photo, share, direction, report)
 * asks of the screen that shows it.
 */
public interface UserActionListener {

    void onBookmarkClicked(int source, boolean bookmarked, String trackingSource, ActionItemData actionItemData);

    void onReviewClicked(String source, int rating);

    void onAddPhotoClicked(int source, boolean fromActionBar, String trackingSource);

    void onShareClicked(String source);

    void onDirectionClicked(String title, BottomSheetType sheetType);

    void onReportClicked(String source);
}
