/*
 * Opens a tapped restaurant by passing only its id to the controller; the position argument is not
 * used.
 */
package app.bookmarks.wishlist;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import user.follow.beenthere.WishlistRecyclerAdapter;

public class RestaurantClickListener implements WishlistRecyclerAdapter.CompactClickCallback {
    public final BookmarksController controller;

    public RestaurantClickListener(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    public void onRestaurantClick(RestaurantCompact restaurant, int i) {
        controller.openRestaurant(restaurant.getId());
    }
}
