/*
 * Handles replies to the presenter's collection request and writes the results back into that
 * presenter. On success it copies the screen configuration and updates paging state and filters.
 * It then either appends items and notifies page listeners while the presenter is refreshing, or
 * replaces wishlists and tells the action target. Failures become NET_ERROR for page listeners
 * while refreshing and go to the target's onError otherwise.
 */
package app.bookmarks.wishlist;

import retrofit2.Call;
import retrofit2.Response;

import com.application.zomato.user.bookmarks.WishListItemV2;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterResponse;

import java.util.ArrayList;
import java.util.List;

import app.config.network.BaseApiCallback;

public class BookmarksResponseCallback extends BaseApiCallback<BookmarksResponse> {

    public final BookmarksPresenter presenter;

    public BookmarksResponseCallback(BookmarksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailureImpl(Call<BookmarksResponse> call, Throwable t) {
        // refreshing is cleared before dispatching, so listeners run with the load already marked
        // finished.
        if (presenter.refreshing) {
            presenter.refreshing = false;
            presenter.dispatchState(BookmarksPresenter.PageLoadCallbacks.NET_ERROR);
        } else {
            if (presenter.target != null) {
                presenter.target.onError("");
            }

        }
    }

    @Override
    public void onResponseImpl(Call<BookmarksResponse> call, Response<BookmarksResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            BookmarksResponse responseBody = response.body();

            presenter.title = responseBody.getTitle();
            presenter.rightButton = responseBody.getRightNavigationButton();
            presenter.searchBar = responseBody.getSearchBar();
            presenter.emptyStateConfig = responseBody.getEmptyStateConfig();

            final List<WishListItemV2> items = responseBody.getWishlists();

            if (items != null) {
                // A full page means more may follow: with PAGE_SIZE 10, a reply of 10 items sets
                // hasMorePages and a reply of 7 clears it. When the total is an exact multiple of
                // 10, the end is only learned from an extra short or empty reply.
                presenter.hasMorePages = responseBody.getWishlists().size() == BookmarksPresenter.PAGE_SIZE;
                // itemCount grows across pages; refresh resets it to 0 before the first page.
                presenter.itemCount += responseBody.getWishlists().size();
                FilterResponse availableFilters = responseBody.getAvailableFilters();
                if (availableFilters != null) {
                    // Filters are rebuilt only when the reply includes them, so a reply without
                    // filters keeps the previous selection.
                    presenter.filterData = new FilterData(availableFilters.getFiltersData());
                }

                if (presenter.wishlists == null) {
                    presenter.wishlists = new ArrayList<>(items.size());
                }

                // While refreshing, the page is appended to the existing list; otherwise the list
                // is replaced with this page alone.
                if (presenter.refreshing) {
                    presenter.wishlists.addAll(items);
                    presenter.dispatchState(BookmarksPresenter.PageLoadCallbacks.NET_DONE);
                    presenter.refreshing = false;
                } else {
                    presenter.wishlists.clear();
                    presenter.wishlists.addAll(items);
                    if (presenter.target != null) {
                        presenter.target.onClick2();
                    }
                }

            } else {
                // A reply without an item list resets the counters but leaves wishlists as it was,
                // and the action target is not called.
                presenter.itemCount = 0;
                presenter.hasMorePages = false;
                if (presenter.refreshing) {
                    presenter.refreshing = false;
                    presenter.dispatchState(BookmarksPresenter.PageLoadCallbacks.NET_DONE);
                }
            }
        } else {
            // As in onFailureImpl, the page target gets the error only if one is set.
            if (presenter.target != null) {
                presenter.target.onError("");
            }
        }
    }
}
