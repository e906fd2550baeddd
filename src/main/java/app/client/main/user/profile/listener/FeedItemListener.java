package app.client.main.user.profile.listener;

import app.ui.action.ActionData2;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

import java.util.List;

/**
 * Callback for feed loading, refresh and item selection, on top of the action callback it extends.
 */
public interface FeedItemListener extends ActionData2.ActionCallback {
    void onFeedItemsLoaded(List<FeedRecyclerViewData> feedItems);

    void onFeedRefreshed();

    void onFeedItemSelected(FeedRecyclerViewData data);

    /** A row whose item the repository changed (a like, a wishlist flag): the list redraws it. */
    void updateItem(FeedRecyclerViewData data);
}
