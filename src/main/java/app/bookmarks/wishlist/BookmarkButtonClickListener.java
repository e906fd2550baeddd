/*
 * Click handler bound to one bookmarks button. On tap it records a tracking event for that button
 * and asks the navigator to run the button's click action.
 */
package app.bookmarks.wishlist;

import android.view.View;

import com.application.zomato.user.bookmarks.BookmarksButtonData;
import com.zomato.ui.lib.data.button.ButtonData;

import app.tracking.BookmarksCollectionEventHelper;

public final class BookmarkButtonClickListener implements View.OnClickListener {
    public final BookmarksNavigator navigator;
    public final BookmarksButtonData clickedButton;

    public BookmarkButtonClickListener(BookmarksNavigator navigator, BookmarksButtonData clickedButton) {
        this.navigator = navigator;
        this.clickedButton = clickedButton;
    }

    @Override
    public final void onClick(View view) {
        BookmarksNavigator navigator = this.navigator;
        ButtonData clickedButton = this.clickedButton;
        // A button without a click action does nothing, not even tracking, so the navigator never
        // gets a null action from here.
        if (clickedButton.getClickAction() != null) {
            BookmarksCollectionEventHelper.Companion.trackButtonClick(clickedButton);
            navigator.openAction(clickedButton.getClickAction());
        }
    }
}
