package app.talnorio.search;

import com.application.zomato.data.Restaurant;

import app.list.item.Typed;
import app.ui.listeners2.RestaurantSuggestionsTask;
import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches restaurants for a typed query and reports through the fetcher's listener: the start of
 * the query, then the results as list rows, or no results. Unlike the default list, results are
 * not cached and carry no header.
 */
public class SearchRestaurantsTask extends RestaurantSuggestionsTask {
    public final RestaurantFetcher fetcher;
    public final RestaurantFetcher.FetchListener listener;

    public SearchRestaurantsTask(RestaurantFetcher fetcher, String query, RestaurantFetcher.FetchListener listener) {
        super(query);
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public void onQueryStarted(String query) {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onSuggestionsLoaded(ArrayList<Restaurant> suggestions) {
        if (listener == null) {
            return;
        }
        if (CollectionUtils.isNullOrEmpty(suggestions)) {
            listener.onNoResults();
            return;
        }
        List<Typed> items = RestaurantFetcher.buildItems(fetcher, suggestions);
        listener.onResultsLoaded(items);
    }
}
