/*
 * Loads restaurant suggestions for a picker list and caches them. When nothing is cached,
 * loadRestaurants starts a suggestion task and turns its results into list items with buildItems.
 * It puts a header in front, stores the list in items and hands it to the listener. Later calls
 * reuse that cached list without a new request, and RestaurantFetchCallback uses buildItems for
 * query results.
 */
package app.talnorio.search;

import android.os.AsyncTask;

import com.application.zomato.data.Restaurant;

import app.caption.model.HeaderItemData;
import app.list.item.Typed;
import app.ui.listeners2.ReviewSuggestionsTask;
import app.ui.listeners2.RestaurantSuggestionsTask;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import com.application.zomato.R;

public class RestaurantFetcher {
    public RestaurantSuggestionsTask task;

    /**
     * Cached list with the header first, set only by a load that returned restaurants; null or
     * empty makes the next load request again.
     */
    public ArrayList<Typed> items;

    public ReviewSuggestionsTask fetchTask;


    /**
     * Wraps each restaurant in a RestaurantListItem carrying a snippet card, keeping input order;
     * an empty input gives an empty list. The list is raw, so callers can insert a header item of
     * another type.
     */
    public static ArrayList buildItems(RestaurantFetcher fetcher, ArrayList restaurants) {
        int innerCtr = 0;
        int length = restaurants.size();

        ArrayList buf = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            Restaurant restaurant = (Restaurant) restaurants.get(innerCtr);

            RestaurantListItem item = new RestaurantListItem();
            RestaurantSnippetViewModel card = new RestaurantSnippetViewModel();

            card.addBackground = true;
            card.setLogoUrl(restaurant.getThumbimage());
            card.restaurantName = restaurant.getName();
            card.restaurantAddress = restaurant.getLocalityVerbose();
            card.snippetType = 4;
            item.reason = restaurant.getSuggestionReason();
            item.card = card;
            item.restaurant = restaurant;

            buf.add(item);
            innerCtr++;
        }
        return buf;
    }

    public void loadRestaurants(final FetchListener listener) {
        // Results with no restaurants are never cached, because the callback returns before
        // assigning items, so each call after an empty result requests again. The task runs on
        // AsyncTask's shared thread pool, not the default serial executor.
        if (CollectionUtils.isNullOrEmpty(this.items)) {
            (this.fetchTask = new ReviewSuggestionsTask() {
                @Override
                public void onReviewSuggestionsLoaded(ArrayList<Restaurant> restaurants) {
                    if (CollectionUtils.isNullOrEmpty(restaurants)) {
                        if (listener != null) {
                            listener.onNoResults();
                        }
                        return;
                    }
                    List<Typed> dataBufer = RestaurantFetcher.buildItems(RestaurantFetcher.this, restaurants);
                    HeaderItemData headerItemData = new HeaderItemData(0);
                    headerItemData.setTitle(ResourceHelper.getString2(R.string.choose_restaurant_suggestions));
                    headerItemData.setShowSeparator(true);

                    // Inserting at index 0 makes the titled header with a separator the first row.
                    dataBufer.add(0, headerItemData);
                    // The cached list is the same object handed to the listener, so later cached
                    // loads return that same list.
                    RestaurantFetcher.this.items = (ArrayList) dataBufer;
                    if (listener != null) {
                        listener.onResultsLoaded(RestaurantFetcher.this.items);
                    }
                }

                @Override
                public void onReviewSuggestionsStarted() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            return;
        }
        // The cached path calls onResultsLoaded at once, on the calling thread, and does not call
        // onStart.
        if (listener != null) {
            listener.onResultsLoaded(this.items);
        }
    }

    /**
     * Load callbacks: onStart when a request begins, then one of onResultsLoaded or onNoResults.
     */
    public interface FetchListener {
        void onResultsLoaded(List<Typed> list);

        void onNoResults();

        void onStart();
    }
}
