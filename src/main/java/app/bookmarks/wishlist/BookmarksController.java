/*
 * Holds the bookmarks screen's bindable state and the wishlist adapter, and wires itself to a
 * process-wide BookmarksPresenter that loads wishlists and search results. The constructor
 * installs or reuses BookmarksPresenter.instance, registers callback objects that point back to
 * this controller, and starts the first refresh when the network is up. Setters store a flag and
 * call notifyPropertyChanged so bound views update; the static helpers are shared with the
 * callback classes. Scrolling drives paging for both the plain list and search results, and
 * onDestroy detaches and clears the shared presenter.
 */
package app.bookmarks.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.token.NetworkUtils;
import app.eventbus.UploadActionHelper;
import app.config.OrpConfig;
import app.ui.rv.adapter.BaseListAdapter;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData;
import user.follow.beenthere.WishlistRecyclerAdapter;

import java.util.ArrayList;
import com.application.zomato.R;

public class BookmarksController extends RecyclerViewViewModel
        implements WishlistRecyclerAdapter.BeenThereInteraction {
    /**
     * Cast to BookmarksNavigator wherever an activity is needed; set to null in onDestroy.
     */
    public BookmarksView view;
    public BookmarksPresenter dataManager;
    public boolean loading = false;
    public boolean emptyVisible = false;
    public boolean hasFilter = false;
    public boolean searching = false;
    /**
     * Starts at 2, the retry empty state that refreshList also sets.
     */
    public int emptyState = 2;
    public boolean showRetry = false;
    public boolean hasSearchBar = false;
    public String searchHint = ResourceHelper.getString(R.string.app_search_within_your_bookmarks);
    public boolean showSearchBar = false;
    /**
     * Created in the constructor and returned as is by createAdapter, so the list always shows
     * this instance.
     */
    public WishlistRecyclerAdapter adapter;
    @Override
    public RecyclerView.Adapter createAdapter() {

        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // firstVisibleItemPosition holds the layout manager's item count, which both
                // paging branches below compare with the last visible position and use as the next
                // offset.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.getItemCount();
                firstVisibleItemPosition = (firstVisibleItemPosition < 0) ? 0 : firstVisibleItemPosition;

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }

                // Loads the next wishlist page once the last visible row is within three of the
                // end: with 20 items and row 17 visible, 20 <= 17 + 3 holds, so pageNumber becomes
                // 20. The refreshing flag is set so setLoading will not raise hasFilter for this
                // load.
                if (!loading && (firstVisibleItemPosition <= lastVisibleItemPosition + 3)) {
                    if (dataManager.hasMorePages && !searching) {
                        dataManager.refreshing = true;
                        dataManager.pageNumber = firstVisibleItemPosition;
                        dataManager.dispatchState(1);
                        dataManager.fetchPage();
                        return;
                    }
                }

                // Search results page the same way, but only while fewer rows than totalFound are
                // held and no page request is in flight; the count is the offset passed to
                // loadWishlists.
                if (!loading && (firstVisibleItemPosition <= lastVisibleItemPosition + 3)
                        && firstVisibleItemPosition < dataManager.totalFound && searching && !dataManager.isRequestingPage) {
                    dataManager.loadWishlists(dataManager.searchText, firstVisibleItemPosition, true);
                    if (adapter.getItemCount() > 0) {
                        BaseListAdapter listAdapter = adapter;
                        // type 2 is the loading footer row
                        if (((CustomUserBeenThereData) listAdapter.items.get(listAdapter.getItemCount() - 1)).getType() != 2 && searching) {
                            adapter.addLoadingFooter();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
    }

    /**
     * The presenter is created only when no instance exists. A later controller reuses it, so the
     * query, loading view and ActionData2 callbacks stay as first set, while each controller
     * appends its own pagination listener and replaces bookmarksListener.
     */
    public BookmarksController(BookmarksView view, String query) {
        this.view = view;
        BookmarksCallbacks listener = new BookmarksCallbacks(this);
        BookmarksPresenter.LoadingView loadingView = new RepositoryStateListener(this);
        if (BookmarksPresenter.instance == null) {
            BookmarksPresenter presenter = new BookmarksPresenter(listener);
            BookmarksPresenter.instance = presenter;
            presenter.loadingView = loadingView;
            presenter.query = query;
        }
        BookmarksPresenter presenter = BookmarksPresenter.instance;
        dataManager = presenter;
        BookmarksPaginationListener paginationListener = new BookmarksPaginationListener(this);
        if (presenter.listeners == null) {
            presenter.listeners = new ArrayList<>(1);
        }
        presenter.listeners.add(paginationListener);
        dataManager.bookmarksListener = new RepositoryCallback(this);
        adapter = new WishlistRecyclerAdapter(new RestaurantClickListener(this));
        adapter.interaction = this;
        // Without network nothing is requested: the empty view is shown with empty state 0.
        if (NetworkUtils.isNetworkAvailable()) {
            dataManager.refresh();
        } else {
            emptyVisible = true;
            setEmptyState(0);
            notifyPropertyChanged(629);

        }
    }

    /**
     * Sets the loader and the empty view in one step for the callback classes; emptyState here is
     * the visibility flag, not the int field.
     */
    public static void updateLoadingState(BookmarksController viewModel, boolean isLoading, boolean emptyState) {
        viewModel.setLoading(isLoading);
        viewModel.emptyVisible = emptyState;
        viewModel.notifyPropertyChanged(629);

    }

    /**
     * Binds the presenter's wishlist rows when there are any. With none, the retry empty state is
     * shown only when nothing is loading and the presenter holds no wishlists; otherwise the
     * adapter is left as it is.
     */
    public static void refreshList(BookmarksController viewModel) {
        ArrayList<CustomUserBeenThereData> data = viewModel.dataManager.getWishlistRvData();
        if (!CollectionUtils.isNullOrEmpty(data)) {
            viewModel.adapter.replaceItems(data);

        } else {
            if (!viewModel.loading && CollectionUtils.isNullOrEmpty(viewModel.dataManager.wishlists)) {
                viewModel.setEmptyState(2);
                viewModel.setShowRetry(true);
            }
        }
    }

    @Override
    public void onActionItem1Clicked(ActionItemData actionItem1) {
        // Null action items are ignored; the same call handles both action items and restaurant
        // clicks.
        if (actionItem1 != null)
            n7.b0.a.z0(((BookmarksNavigator) view).activity, actionItem1, null);
    }

    @Override
    public void onActionItem2Clicked(ActionItemData actionItem1) {
        if (actionItem1 != null)
            n7.b0.a.z0(((BookmarksNavigator) view).activity, actionItem1, null);
    }

    @Override
    public void onRestaurantClick(ZResCardBaseData resData, ActionItemData actionItemData) {

        if (actionItemData != null)
            n7.b0.a.z0(((BookmarksNavigator) view).activity, actionItemData, null);
    }

    /**
     * The "is_orp_enabled" pref picks the menu-cart screen or the tabbed screen. Reading it also
     * overwrites OrpConfig.isOrpEnabled.
     */
    public final void openRestaurant(int resId) {
        BookmarksNavigator navigator = (BookmarksNavigator) view;
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", resId);
        NitroBookmarksActivity activity = navigator.activity;
        Intent intent;
        if (OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
            intent = ResMenuCartActivity.Companion.buildIntent(activity, bundle, resId, ResMenuInitModel.Flow.DINING, null);
        } else {
            intent = new Intent(activity, TabbedRestaurantActivity.class);
        }
        intent.putExtra("Init", bundle);
        bundle.putString("Source", "BookMarks");
        bundle.putString("trigger_page", "bookmark_page");
        navigator.activity.startActivity(intent);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The filter flag is raised only for a load while the presenter's refreshing flag is
        // false, which rules out the scroll-triggered page fetch that sets it to true.
        setHasFilter(loading && !dataManager.refreshing);
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        notifyPropertyChanged(408);
        notifyPropertyChanged(584);
    }

    public void setEmptyState(int emptyState) {
        this.emptyState = emptyState;
        notifyPropertyChanged(411);
    }

    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        notifyPropertyChanged(629);
    }

    public void setHasFilter(boolean hasFilter) {
        this.hasFilter = hasFilter;
        notifyPropertyChanged(630);
    }

    public void setShowSearchBar(boolean showSearchBar) {
        this.showSearchBar = showSearchBar;
        notifyPropertyChanged(646);
    }

    @Override
    public void onDestroy() {
        // Detaches every listener and pending request, then clears the shared instance so the next
        // constructor builds a new presenter with its own callbacks.
        BookmarksPresenter presenter = this.dataManager;
        presenter.target = null;
        presenter.loadingView = null;
        presenter.listeners.clear();
        // fetchCall is cancelled only once it has been executed.
        if (presenter.fetchCall != null && presenter.fetchCall.isExecuted()) {
            presenter.fetchCall.cancel();
        }
        presenter.cancelPendingRequest();
        UploadActionHelper.removeListener(presenter);
        BookmarksPresenter.instance = null;
        dataManager = null;
        view = null;
    }

    @Override
    public void onResume() {
        // Search results take precedence while searching; if they are empty the wishlist rows are
        // shown, and with neither the adapter keeps its rows.
        if (searching && !CollectionUtils.isNullOrEmpty(dataManager.getPageItemsRvData())) {
            adapter.replaceItems(dataManager.getPageItemsRvData());
        } else if (!CollectionUtils.isNullOrEmpty(dataManager.getWishlistRvData())) {
            adapter.replaceItems(dataManager.getWishlistRvData());
        }
    }

    /**
     * Marker type with no members; code that needs the activity casts it to BookmarksNavigator.
     */
    public interface BookmarksView {
    }
}
