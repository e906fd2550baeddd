package app.user.profile.feed.listener;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

/**
 * Callbacks a feed row uses to report a removal by position and a changed row.
 */
public interface FeedItemListener {
    void onFeedItemRemoved(int position);

    void updateItem(FeedRecyclerViewData data);
}
