/*
 * Callback for feed rows: a removal reports an adapter position, a click passes the row's data.
 */
package app.user.profile.feed.listener;

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

public interface FeedItemListener {
    void onFeedItemRemoved(int position);

    void onFeedItemClicked(FeedRecyclerViewData data);
}
