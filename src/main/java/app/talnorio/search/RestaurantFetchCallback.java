/*
 * Adapts a suggestion task, built from a city string, to a FetchListener. onQueryStarted forwards
 * onStart. Loaded restaurants become list items through RestaurantFetcher.buildItems and go to
 * onResultsLoaded; a null or empty result goes to onNoResults instead.
 */
package app.talnorio.search;

import com.application.zomato.data.Restaurant;

import app.talnorio.search.RestaurantFetcher.FetchListener;
import app.list.item.Typed;
import app.ui.listeners2.RestaurantSuggestionsTask;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RestaurantFetchCallback extends RestaurantSuggestionsTask {
    public final FetchListener listener;

    public final RestaurantFetcher fetcher;

    public RestaurantFetchCallback(RestaurantFetcher fetcher, String city, FetchListener listener) {
        super(city);
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public void onSuggestionsLoaded(ArrayList<Restaurant> restaurants) {
        // A null listener is allowed; results are then dropped.
        if (CollectionUtils.isNullOrEmpty(restaurants)) {
            if (this.listener != null) {
                this.listener.onNoResults();
            }
            return;
        }

        // Unlike loadRestaurants, no header row is added and the fetcher's cached items are left
        // as they are.
        List<Typed> dataBufer = RestaurantFetcher.buildItems(this.fetcher, restaurants);
        if (this.listener != null) {
            this.listener.onResultsLoaded(dataBufer);
        }
    }

    @Override
    public void onQueryStarted(String query) {
        if (this.listener != null) {
            this.listener.onStart();
        }
    }
}
