/*
 * Handles taps on the empty-state button: it tracks the tap when the button has a click action,
 * then passes that action to the navigator.
 */
package app.bookmarks.wishlist;

import android.view.View;

import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig;

import app.tracking.BookmarksCollectionEventHelper;

public class EmptyStateClickListener implements View.OnClickListener {
    public final BookmarksNavigator navigator;
    public final BookmarkEmptyStateConfig emptyStateConfig;

    public EmptyStateClickListener(BookmarksNavigator navigator, BookmarkEmptyStateConfig emptyStateConfig) {
        this.navigator = navigator;
        this.emptyStateConfig = emptyStateConfig;
    }

    @Override
    public void onClick(View v) {
        // Only tracking depends on the action being present. openAction is called in both cases,
        // and receives null when there is no action.
        if(emptyStateConfig.getButtonData().getClickAction() != null) {
            BookmarksCollectionEventHelper.Companion.trackButtonClick(emptyStateConfig.getButtonData());
        }
        navigator.openAction(emptyStateConfig.getButtonData().getClickAction());
    }
}
