/*
 * Keeps the wishlist list view in step with paged loads that the presenter dispatches. A loading
 * footer is added when a page starts and removed when it ends or fails. On success, wishlist
 * entries from the presenter's page number onward are appended as rows. Each callback also updates
 * the controller's loading flag; the start and error paths set it even when no adapter exists.
 */
package app.bookmarks.wishlist;

import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;

import java.util.ArrayList;

import user.follow.beenthere.WishlistRecyclerAdapter;
import app.utils.CollectionUtils;

public class BookmarksPaginationListener implements BookmarksPresenter.PageLoadCallbacks {
    public final BookmarksController controller;

    public BookmarksPaginationListener(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageLoaded() {
        WishlistRecyclerAdapter wishlistAdapter = controller.adapter;
        if (wishlistAdapter != null) {
            wishlistAdapter.removeLoadingFooter(2);
            BookmarksPresenter presenter = controller.dataManager;
            // Items are taken from wishlists starting at index pageNumber. With 25 wishlists and
            // pageNumber 20, indexes 20 to 24 become five rows.
            ArrayList<CustomUserBeenThereData> newItems = new ArrayList<>(presenter.wishlists.size() - presenter.pageNumber);
            for (int i = presenter.pageNumber, size = presenter.wishlists.size(); i < size; i++) {
                newItems.add(new RestaurantItemRVData(presenter.wishlists.get(i)));
            }
            // Inserting at getItemCount() appends after the last row. Nothing is inserted when no
            // wishlist entries lie past pageNumber.
            if (!CollectionUtils.isNullOrEmpty(newItems)) {
                controller.adapter.insertItems(newItems, controller.adapter.getItemCount());
            }

            // On the success path the loading flag is cleared only when an adapter exists.
            controller.setLoading(false);
        }
    }

    @Override
    public void onPageError() {
        WishlistRecyclerAdapter wishlistAdapter = controller.adapter;
        if (wishlistAdapter != null) {
            wishlistAdapter.removeLoadingFooter(2);
        }
        controller.setLoading(false);
    }

    @Override
    public void onPageStarted() {
        WishlistRecyclerAdapter wishlistAdapter = controller.adapter;
        if (wishlistAdapter != null) {
            wishlistAdapter.addLoadingFooter();
        }
        controller.setLoading(true);
    }
}
