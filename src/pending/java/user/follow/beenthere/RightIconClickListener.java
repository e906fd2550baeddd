package user.follow.beenthere;

import android.view.View;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.bookmarks.collection.CollectionEventHelper;
import app.feed.post.user.screen.BeenThereHost;
import app.feed.post.user.screen.BeenThereInteractionHandler;

/**
 * Handles the right icon. It tracks the click when possible, then resolves the icon's action.
 */
public class RightIconClickListener implements View.OnClickListener {

    public final WishlistRecyclerAdapter.RestaurantCardViewHolder holder;
    public final RestaurantCompact restaurant;

    public RightIconClickListener(WishlistRecyclerAdapter.RestaurantCardViewHolder holder, RestaurantCompact restaurant) {
        this.holder = holder;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View view) {
        // Tracking needs both an interaction and a click action, but the action is resolved either
        // way.
        if (holder.adapter.interaction != null && restaurant.getRightIconData().getClickAction() != null) {
            CollectionEventHelper.Companion.trackClick(restaurant.getRightIconData());
        }
        // interaction must be a BeenThereInteractionHandler whose host is a BeenThereHost, and
        // must be set, or this cast chain throws.
        n7.b0.a.z0(
                ((BeenThereHost) ((BeenThereInteractionHandler) holder.adapter.interaction).host).context,
                restaurant.getRightIconData().getClickAction(),
                null);
    }
}
