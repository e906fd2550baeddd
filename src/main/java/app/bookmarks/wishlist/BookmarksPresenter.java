/*
 * Loads and holds the user's bookmarked restaurants from two endpoints. fetchPage and refresh fill
 * wishlists through BookmarksResponseCallback, which reports to the action target or the page
 * listeners. loadWishlists runs search queries into pageItems and updates the controller's list
 * directly. Bookmark add and remove events reaching onItemUpdated keep wishlists and itemCount
 * current, and redraw the list when no search is active. Both request paths share filterData and
 * the city and location read at construction, and the refreshing flag decides which branch of
 * BookmarksResponseCallback runs.
 */
package app.bookmarks.wishlist;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.bookmarks.data.Searchbar;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.BookmarkEmptyStateConfig;
import com.application.zomato.user.bookmarks.BookmarksButtonData;
import com.application.zomato.user.bookmarks.WishListItemV2;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.Wishlistitem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.restaurant.photos.events.ReviewActionListener;
import app.cache2.AppPreferences;
import app.config.network.BaseApiCallback;
import app.eventbus.UploadActionHelper;
import app.feed.post.model.UserCollectionApi;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;
import app.config.token.NetworkUtils;

public class BookmarksPresenter extends ActionData2 implements ReviewActionListener {
    /**
     * Rows requested per call on both endpoints. BookmarksResponseCallback treats a reply of
     * exactly this many items as a sign that more pages exist.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Set by cancelPendingRequest and cleared by the next search failure callback, which then
     * stays quiet once.
     */
    public boolean cancelledByUser;
    /**
     * Page listeners notified by dispatchState; nothing is notified when this is null or empty.
     */
    public ArrayList<PageLoadCallbacks> listeners;
    /**
     * Receives search state updates. loadWishlists casts it to RepositoryStateListener to reach
     * the controller, so it must be of that type.
     */
    public LoadingView loadingView;
    /**
     * Cast to RepositoryCallback in onItemUpdated to reach the controller whose adapter is
     * redrawn.
     */
    public BookmarksListener bookmarksListener;
    /**
     * Call to the collection endpoint, replaced on every fetchPage.
     */
    public Call<BookmarksResponse> fetchCall;
    /**
     * Call to the wishlist search endpoint; only this call can be cancelled through
     * cancelPendingRequest.
     */
    public Call<BookmarksResponse> searchCall;
    public UserCollectionApi collectionApi;
    /**
     * Read once when the presenter is created, and sent as both of the first two arguments of the
     * search request.
     */
    public int userId = AppPreferences.getUserId();
    /**
     * Offset sent to the search endpoint. getNewItemsRvData also uses it as the first pageItems
     * index to read.
     */
    public int pageOffset;
    /**
     * Page index sent by fetchPage and reset to 0 by refresh. BookmarksPaginationListener uses it
     * as the first wishlist index to append.
     */
    public int pageNumber;
    public double latitude;
    public double longitude;
    public String query;
    public String searchText = "";
    public int cityId;
    /**
     * Filter selection sent with both requests; an empty map is sent when this is null.
     * BookmarksResponseCallback replaces it whenever a reply carries available filters.
     */
    public FilterData filterData;
    /**
     * True from the start of loadWishlists until either of its callbacks runs;
     * cancelPendingRequest acts only while it is true.
     */
    public boolean isRequestingPage;
    /**
     * Read and cleared by BookmarksResponseCallback. When true, a page is appended and page
     * listeners are notified instead of the action target.
     */
    public boolean refreshing;
    /**
     * Total count reported by the last search reply; 0 makes the search branches show the empty
     * state.
     */
    public int totalFound;
    public Searchbar searchBar;
    public BookmarksButtonData rightButton;
    public TextData title;
    public BookmarkEmptyStateConfig emptyStateConfig;
    /**
     * Search results. Only a non-paginated search creates this list, so a paginated search
     * requires one to have run first.
     */
    public List<WishListItemV2> pageItems;
    /**
     * Bookmarks from the collection endpoint, kept up to date by local add and remove events;
     * starts as an empty list.
     */
    public List<WishListItemV2> wishlists;
    /**
     * Running count. Each collection reply adds its item count, bookmark events add or subtract
     * one, and refresh and a reply without items reset it to 0.
     */
    public int itemCount = 0;
    public boolean hasMorePages = false;

    public static BookmarksPresenter instance;

    public BookmarksPresenter(ActionCallback callback) {
        // Registers for upload action events so that bookmark changes made elsewhere reach
        // onItemUpdated.
        UploadActionHelper.addListener(this);
        this.target = callback;
        collectionApi = RetrofitHelper.createZomatoService(UserCollectionApi.class);

        wishlists = new ArrayList<>(0);

        ZomatoApp zomatoApp = ZomatoApp.instance;
        // City and location are read from the app instance only here, so requests from this
        // presenter use the values present at construction.
        cityId = zomatoApp.retryCount;
        latitude = zomatoApp.latitude;
        longitude = zomatoApp.longitude;
    }


    /**
     * Cancels only a search call that was started and is still running. The flag tells the failure callback to
     * stay quiet, because Retrofit reports a cancel through onFailure.
     */
    public void cancelPendingRequest() {
        // isExecuted means the call was enqueued, and isRequestingPage means its callback has not
        // run yet, so the flag is set only while a failure callback is still due.
        if (searchCall != null && searchCall.isExecuted() && isRequestingPage) {
            cancelledByUser = true;
            searchCall.cancel();
        }
    }

    public void fetchPage() {
        // Requests page pageNumber of PAGE_SIZE items, with the query map, current filters and
        // common params. BookmarksResponseCallback writes the reply back into this presenter.
        fetchCall = collectionApi.getMyCollection(
                NetworkUtils.getQueryMap(query),
                "",
                filterData == null ? new HashMap<String, String>() : filterData.getSelectedMap(),
                NetworkUtils.getCommonParams(),
                pageNumber,
                PAGE_SIZE
        );
        fetchCall.enqueue(new BookmarksResponseCallback(this));
    }

    public ArrayList<CustomUserBeenThereData> getWishlistRvData() {
        // Returns null rather than an empty list when there are no wishlists; onItemUpdated relies
        // on this to clear the adapter.
        if (CollectionUtils.isNullOrEmpty(wishlists)) {
            return null;
        }

        ArrayList<CustomUserBeenThereData> wishlistRvData = new ArrayList<>(wishlists.size());
        for (WishListItemV2 wishlistItem : wishlists) {
            wishlistRvData.add(new RestaurantItemRVData(wishlistItem));
        }

        return wishlistRvData;
    }

    public ArrayList<CustomUserBeenThereData> getNewItemsRvData() {
        // Wraps search results from pageOffset onward, which are the rows a paginated search just
        // appended when pageOffset equals the earlier result count. With 20 results and pageOffset
        // 10, indexes 10 to 19 are returned.
        ArrayList<CustomUserBeenThereData> newItems = new ArrayList<>(pageItems.size() - pageOffset);
        for (int i = pageOffset, size = pageItems.size(); i < size; i++) {
            newItems.add(new RestaurantItemRVData(pageItems.get(i)));
        }

        return newItems;
    }

    public ArrayList<CustomUserBeenThereData> getPageItemsRvData() {
        // Returns null for a missing or empty result list, which the search branch treats as no
        // results.
        if (CollectionUtils.isNullOrEmpty(pageItems)) {
            return null;
        }

        ArrayList<CustomUserBeenThereData> pagedItems = new ArrayList<>(pageItems.size());
        for (WishListItemV2 pageItem : pageItems) {
            pagedItems.add(new RestaurantItemRVData(pageItem));
        }

        return pagedItems;
    }

    @Override
    public void onItemEvent(int id, int category, String action, Object object) {

    }

    @Override
    public void onItemUpdated(int requestCode, int id, int category, Object obj, int operationId, boolean status, String message) {
        // Failed events are ignored; only successful ones change the list.
        if (status) {
            // 600: restaurant bookmarked
            if (requestCode == 600
                && obj instanceof Restaurant) {
                RestaurantCompact bookmarkedRestaurant = (Restaurant) obj;
                // The id check keeps a restaurant from being listed twice when it is already among
                // the loaded bookmarks.
                for (Wishlistitem wishlistItem : wishlists) {
                    if (wishlistItem.get_id() == bookmarkedRestaurant.getId()) {
                        // Item already bookmarked
                        return;
                    }
                }

                // New bookmarks go to the top of the list.
                wishlists.add(0, new WishListItemV2(bookmarkedRestaurant));
                itemCount++;
                if (bookmarksListener != null) {
                    BookmarksController controller = ((RepositoryCallback) bookmarksListener).viewModel;
                    // While searching, the visible rows are search results, so wishlists changes
                    // are kept without touching the adapter.
                    if (!controller.searching && !CollectionUtils.isNullOrEmpty(controller.dataManager.getWishlistRvData())) {
                        controller.adapter.replaceItems(controller.dataManager.getWishlistRvData());
                        if (controller.adapter.getItemCount() > 0) {
                            controller.setEmptyVisible(false);
                        }
                    }
                }
            // 601: restaurant removed from bookmarks
            } else if (requestCode == 601
            && obj instanceof Restaurant) {
                RestaurantCompact bookmarkedRestaurant = (Restaurant) obj;
                // Only the first entry with a matching id is removed. The method returns right
                // after, so the indexed loop never continues over the shortened list.
                for (int index = 0, size = wishlists.size(); index < size; index++) {
                    WishListItemV2 wishlistItem = wishlists.get(index);
                    if (wishlistItem.get_id() == bookmarkedRestaurant.getId()) {
                        wishlists.remove(index);
                        itemCount--;
                        if (bookmarksListener != null) {
                            BookmarksController controller = ((RepositoryCallback) bookmarksListener).viewModel;
                            if (!controller.searching) {
                                // getWishlistRvData is null once the last bookmark is gone, so the
                                // adapter is cleared instead of being given null.
                                if (controller.dataManager.getWishlistRvData() == null) {
                                    controller.adapter.clear();
                                } else {
                                    controller.adapter.replaceItems(controller.dataManager.getWishlistRvData());
                                }
                                if (controller.adapter.getItemCount() == 0) {
                                    controller.setEmptyVisible(true);
                                }
                            }
                        }

                        return;
                    }
                }
            }
        }
    }

    /**
     * Runs a search against the wishlist endpoint. A non-paginated call shows the loading state
     * and replaces pageItems. A paginated call appends to pageItems without changing the loading
     * state first. Results reach the adapter only while the controller is in search mode.
     */
    public void loadWishlists(final String query, int pageOffset, final boolean isPaginatedCall) {
        this.searchText = query;
        isRequestingPage = true;
        if (!isPaginatedCall) {
            final LoadingView view = loadingView;
            if (view != null) {
                ((RepositoryStateListener) view).viewModel.setLoading(true);
            }
        }

        // Must be set before the reply arrives, because the paginated branch reads it through
        // getNewItemsRvData.
        this.pageOffset = pageOffset;
        searchCall = collectionApi.getWishlist(
                userId,
                userId,
                "wishlist",
                pageOffset,
                PAGE_SIZE,
                cityId,
                latitude,
                longitude,
                query,
                filterData == null ? new HashMap<String, String>() : filterData.getSelectedMap(),
                NetworkUtils.getCommonParams()
        );

        searchCall.enqueue(new BaseApiCallback<BookmarksResponse>() {
            @Override
            public void onFailureImpl(Call<BookmarksResponse> call, Throwable t) {
                // Cleared first in both callbacks, so cancelPendingRequest no longer treats this
                // call as running.
                isRequestingPage = false;
                // Retrofit reports the cancel from cancelPendingRequest here. The flag is reset so
                // the next real failure shows the error.
                if (cancelledByUser) {
                    cancelledByUser = false;
                } else {
                    if (loadingView != null) {
                        ((RepositoryStateListener) loadingView).showError();
                    }
                }
            }

            @Override
            public void onResponseImpl(Call<BookmarksResponse> call, Response<BookmarksResponse> response) {
                isRequestingPage = false;
                // A reply without a wishlists list is handled like an HTTP error.
                if (response.isSuccessful() && response.body() != null && response.body().getWishlists() != null) {
                    totalFound = response.body().getNumFound();
                    // Without a loading view, only totalFound is updated and pageItems is left as
                    // it was.
                    if (loadingView != null) {
                        if (isPaginatedCall) {
                            // Paginated call
                            pageItems.addAll(response.body().getWishlists());
                            BookmarksController controller = ((RepositoryStateListener) loadingView).viewModel;
                            controller.setLoading(false);
                            if (controller.searching) {
                                controller.adapter.removeLoadingFooter(2);
                                // Rows from a page that adds any are appended after the existing
                                // ones. A page that adds none shows empty state 2 only when the
                                // server reported no results at all; otherwise the list stays as
                                // it is.
                                if (controller.dataManager.getNewItemsRvData().size() != 0) {
                                    controller.setEmptyVisible(false);
                                    controller.adapter.insertItems(controller.dataManager.getNewItemsRvData(), controller.adapter.getItemCount());
                                } else if (controller.dataManager.totalFound == 0) {
                                    controller.setEmptyState(2);
                                    controller.setEmptyVisible(true);
                                }
                            }
                        } else {
                            // pageItems is created on the first non-paginated search, then cleared
                            // and refilled so that it holds only this query's first page.
                            if (pageItems == null) {
                                pageItems = new ArrayList<>(response.body().getWishlists().size());
                            }

                            pageItems.clear();
                            pageItems.addAll(response.body().getWishlists());
                            BookmarksController controller = ((RepositoryStateListener) loadingView).viewModel;
                            controller.setLoading(false);
                            if (controller.searching) {
                                controller.adapter.removeLoadingFooter(2);
                                // Zero reported results or an empty page shows the empty state and
                                // returns without replacing the adapter's rows.
                                if (controller.dataManager.totalFound == 0 || CollectionUtils.isNullOrEmpty(controller.dataManager.getPageItemsRvData())) {
                                    controller.setEmptyState(2);
                                    controller.setEmptyVisible(true);
                                    return;
                                }

                                controller.adapter.replaceItems(controller.dataManager.getPageItemsRvData());
                                controller.setEmptyVisible(false);
                            }
                        }
                    }
                } else {
                    if (loadingView != null) {
                        ((RepositoryStateListener) loadingView).showError();
                    }
                }
            }
        });
    }

    /**
     * Sends a network state to every page listener. NET_DONE and NET_ERROR skip null entries,
     * NET_START expects none, and other states are ignored.
     */
    public final void dispatchState(int state) {
        if (CollectionUtils.isNullOrEmpty(listeners)) {
            return;
        }

        switch (state) {
            case PageLoadCallbacks.NET_START:
                for (int index = 0, size = listeners.size(); index < size; index++) {
                    PageLoadCallbacks listener = listeners.get(index);
                    listener.onPageStarted();
                }
                break;
            case PageLoadCallbacks.NET_DONE:
                for (PageLoadCallbacks listener : listeners) {
                    if (listener != null) {
                        listener.onPageLoaded();
                    }
                }
                break;
            case PageLoadCallbacks.NET_ERROR:
                for (PageLoadCallbacks listener : listeners) {
                    if (listener != null) {
                        listener.onPageError();
                    }
                }
                break;
            default:
                break;
        }
    }

    public interface PageLoadCallbacks {
        int NET_DONE = 2;
        int NET_ERROR = 3;
        int NET_START = 1;

        void onPageLoaded();

        void onPageError();

        void onPageStarted();
    }

    public interface LoadingView {
        void onLoadingStarted();
    }

    public interface BookmarksListener {
    }

    /**
     * Tells the action target first, then restarts the collection from page 0 with the count
     * reset. wishlists is not cleared here; the callback replaces it on the non-refreshing path
     * and appends to it on the refreshing one.
     */
    public void refresh() {
        if (target != null) {
            target.onComplete();
        }

        pageNumber = 0;
        itemCount = 0;
        fetchPage();
    }
}
