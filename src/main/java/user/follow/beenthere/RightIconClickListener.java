/*
 * Handles a tap on a restaurant card's right icon. It may first report the icon data through
 * CollectionEventHelper, and then it passes the bookmarks activity and the icon's click action to
 * n7.b0.a.z0.
 */
package user.follow.beenthere;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.bookmarks.collection.CollectionEventHelper;
import app.bookmarks.wishlist.BookmarksController;
import app.bookmarks.wishlist.BookmarksNavigator;

public class RightIconClickListener implements View.OnClickListener {

    public final WishlistRecyclerAdapter.RestaurantCardViewHolder holder;
    public final RestaurantCompact restaurant;

    public RightIconClickListener(WishlistRecyclerAdapter.RestaurantCardViewHolder holder, RestaurantCompact restaurant) {
        this.holder = holder;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View view) {
        // getRightIconData is non-null here because bind attaches this listener only when it is.
        // The event is reported only when an interaction is set and a click action exists, but the
        // call below runs in every case.
        if (holder.adapter.interaction != null && restaurant.getRightIconData().getClickAction() != null) {
            CollectionEventHelper.Companion.handleEvent(restaurant.getRightIconData());
        }
        // interaction must be a BookmarksController whose view is a BookmarksNavigator, and must
        // be set, or this cast chain throws.
        n7.b0.a.z0(
                ((BookmarksNavigator) ((BookmarksController) holder.adapter.interaction).view).activity,
                restaurant.getRightIconData().getClickAction(),
                null);
    }
}
