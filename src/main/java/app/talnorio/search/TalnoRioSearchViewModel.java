/*
 * Drives a restaurant search list. A text watcher on the search bar cancels and starts
 * RestaurantFetcher work, and two FetchListeners turn results into adapter contents and three
 * observable flags for loading and empty states. Construction starts a default load through
 * searchCallback at once. Each listener method returns early once destroyed is set, so results
 * that arrive after onDestroy leave the adapter and flags untouched.
 */
package app.talnorio.search;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.talnorio.TalnoRioActivity;
import com.application.zomato.talnorio.TalnoRioActivity.TalnoRioCallback;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

import ui.pageheader.PageHeaderViewModel;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import app.list.item.Typed;

import java.util.List;

public class TalnoRioSearchViewModel extends RecyclerViewViewModel {

    public TalnoRioCallback callback;
    public RestaurantListAdapter adapter;
    public RestaurantFetcher searchLoader;

    public PageHeaderViewModel searchBar;
    public TextWatcher searchWatcher;
    public RestaurantFetcher.FetchListener searchCallback;
    public RestaurantFetcher.FetchListener nearbyCallback;

    public boolean loadingNearby;
    public boolean loadingSearch;
    public boolean showEmptyState;

    public final Bundle extras;
    public boolean destroyed;

    public TalnoRioSearchViewModel(TalnoRioCallback callback, Bundle extras) {
        this.callback = callback;
        this.extras = extras;

        searchBar = new PageHeaderViewModel();
        searchBar.title = ResourceHelper.getString(R.string.search_cuisines_or_restaurants);

        // The watcher reads searchLoader and both callbacks only when the text changes, so it can
        // be built before those fields are assigned.
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed first, so a query of only spaces counts as empty and takes
                // the reset branch below.
                String query = s.toString().trim();
                int length = query.length();
                if (length > 0) {
                    // A non-empty query cancels the default load held in fetchTask and any earlier
                    // search task. It also clears both loading flags and the empty state before
                    // deciding whether to search.
                    AsyncTask loadTask = searchLoader.fetchTask;
                    if (loadTask != null && !loadTask.isCancelled()) {
                        loadTask.cancel(true);
                    }
                    setLoadingSearch(false);
                    setShowEmptyState(false);

                    AsyncTask searchTask = searchLoader.task;
                    if (searchTask != null && !searchTask.isCancelled()) {
                        searchTask.cancel(true);
                    }
                    setLoadingNearby(false);

                    // A single character is not searched. Typing "a" only cancels and resets,
                    // while "ab" starts a SearchRestaurantsTask on the thread pool that reports
                    // through nearbyCallback.
                    if (length > 1) {
                        searchLoader.task = new SearchRestaurantsTask(searchLoader, query, nearbyCallback);
                        searchLoader.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                } else {
                    // An empty query cancels the running search, clears the list and reloads the
                    // default results through searchCallback.
                    AsyncTask searchTask = searchLoader.task;
                    if (searchTask != null && !searchTask.isCancelled()) {
                        searchTask.cancel(true);
                    }
                    setShowEmptyState(false);
                    setLoadingNearby(false);
                    adapter.clear();
                    searchLoader.loadRestaurants(searchCallback);
                }
            }
        };

        adapter = new RestaurantListAdapter();
        adapter.listener = new RestaurantClickHandler(this);

        // Listener for the default load. When nothing comes back it only clears the loading flag.
        // Unlike nearbyCallback, it neither clears the list nor shows the empty state.
        searchCallback = new RestaurantFetcher.FetchListener() {

            @Override
            public void onStart() {
                if (destroyed) {
                    return;
                }
                setLoadingSearch(true);
                setShowEmptyState(false);
            }

            @Override
            public void onResultsLoaded(List<Typed> results) {
                if (destroyed) {
                    return;
                }
                setLoadingSearch(false);
                adapter.replaceItems(results);
            }

            @Override
            public void onNoResults() {
                if (destroyed) {
                    return;
                }
                setLoadingSearch(false);
            }
        };

        // Listener for typed searches. A search with no results empties the adapter and turns on
        // the empty state.
        nearbyCallback = new RestaurantFetcher.FetchListener() {

            @Override
            public void onStart() {
                if (destroyed) {
                    return;
                }
                setLoadingNearby(true);
            }

            @Override
            public void onResultsLoaded(List<Typed> results) {
                if (destroyed) {
                    return;
                }
                setLoadingNearby(false);
                adapter.replaceItems(results);
            }

            @Override
            public void onNoResults() {
                if (destroyed) {
                    return;
                }
                adapter.clear();
                setLoadingNearby(false);
                setShowEmptyState(true);
            }
        };

        // Created after both callbacks, so the first load below receives a searchCallback that is
        // already set.
        searchLoader = new RestaurantFetcher();
        searchLoader.loadRestaurants(searchCallback);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The default LinearLayoutManager lays the rows out as a vertical list.
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        // Hides the keyboard as soon as the user starts dragging the list. Other scroll states do
        // nothing.
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && callback != null) {
                    // Assumes the callback is a TalnoRioActivity.SelectionHandler; another
                    // implementation would throw ClassCastException here.
                    KeyboardHelper.hideKeyboard(((TalnoRioActivity.SelectionHandler) callback).activity);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
    }

    /** A restaurant row's click, routed by this view model's extras and callback. */
    public static class RestaurantClickHandler implements RestaurantListAdapter.ItemClickListener {
        public final TalnoRioSearchViewModel viewModel;

        public RestaurantClickHandler(TalnoRioSearchViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }

    /**
     * Each of the three setters stores its flag and then calls notifyPropertyChanged with its own
     * fixed id, so bindings that observe that id can refresh.
     */
    public void setLoadingSearch(boolean loading) {
        this.loadingSearch = loading;
        notifyPropertyChanged(355);
    }

    public void setShowEmptyState(boolean show) {
        this.showEmptyState = show;
        notifyPropertyChanged(412);
    }

    public void setLoadingNearby(boolean loading) {
        this.loadingNearby = loading;
        notifyPropertyChanged(583);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void onDestroy() {
        // destroyed is set first so that listener calls still in flight return early. The tasks
        // are only unreferenced here, not cancelled.
        destroyed = true;
        callback = null;
        searchLoader.fetchTask = null;
        searchLoader.task = null;
        searchLoader = null;
        searchCallback = null;
        nearbyCallback = null;
    }
}
