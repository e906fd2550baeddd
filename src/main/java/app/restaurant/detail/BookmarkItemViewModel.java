/*
 * Binds one bookmark item to a row and toggles its bookmarked flag on tap. setItem stores the item
 * and refreshes bindings. The click listener changes the flag only for a logged-in user, reports
 * to the listener and then refreshes again.
 */
package app.restaurant.detail;

import android.view.View;

import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;

import app.ui.listener2.BookmarkIcons;
import ui.rv.snap.BaseViewModel;
import app.main.client.animation.BounceAnimator;
import app.bridge.AppUtils;

public class BookmarkItemViewModel extends BaseViewModel implements BookmarkIcons {

    public BookmarkListener listener;

    public MerchantPostAdapter.MerchantPostBookmarkItemData bookmarkItem;

    @Override
    public void setItem(Object item) {
        // Throws ClassCastException unless the item is a MerchantPostBookmarkItemData.
        bookmarkItem = (MerchantPostAdapter.MerchantPostBookmarkItemData) item;
        notifyChange();
    }

    public BookmarkItemViewModel(BookmarkListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is read before any toggle and stays unchanged when logged out. The listener gets
     * the negation of the flag after the toggle. For example, an unbookmarked item tapped while
     * logged in becomes true, and the listener receives false.
     */
    public View.OnClickListener bookmarkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Bookmark state
            boolean isBookmarked = bookmarkItem.isBookmarked;
            if (AppUtils.isLoggedIn()) {
                // Trigger bounce animation
                new BounceAnimator(null).animateTapTinted(v, false);
                bookmarkItem.isBookmarked = !isBookmarked;
            }

            if (listener != null) {
                listener.onBookmarkToggled(!bookmarkItem.isBookmarked);
            }

            notifyChange();
        }
    };

    public interface BookmarkListener {
        void onBookmarkToggled(boolean isBookmarked);
    }
}
