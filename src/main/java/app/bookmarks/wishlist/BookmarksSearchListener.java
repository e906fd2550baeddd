/*
 * Reacts to the search bar: a cleared query leaves search mode and restores the wishlist rows or
 * shows retry, while a submitted query starts a fresh search from offset 0.
 */
package app.bookmarks.wishlist;

import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.zomato.ui.lib.molecules.VSearchBar;

import java.util.ArrayList;

public class BookmarksSearchListener implements VSearchBar.TextChangeListener {
    public final BookmarksController viewModel;

    public BookmarksSearchListener(BookmarksController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLeftIconClick() {

    }

    @Override
    public void onInputStarted() {

    }

    @Override
    public void onClearClicked() {

    }

    @Override
    public void onTextCleared(String s) {
        viewModel.setShowSearchBar(false);
        viewModel.setEmptyVisible(false);
        viewModel.searching = false;
        // searching is cleared before the rows are restored, so onResume and the scroll listener
        // go back to the wishlist paths.
        viewModel.dataManager.cancelPendingRequest();
        ArrayList<CustomUserBeenThereData> data = viewModel.dataManager.getWishlistRvData();
        if (CollectionUtils.isNullOrEmpty(data)) {
            viewModel.setShowRetry(true);
        } else {
            viewModel.adapter.replaceItems(data);
        }
    }

    @Override
    public void onSearchQuery(String s) {
        // The query is trimmed, so whitespace-only input is ignored, as is any input without
        // network, and the current rows stay in place.
        String query = s.trim();
        if (query.length() > 0) {
            if (NetworkUtils.isNetworkAvailable()) {
                viewModel.searching = true;
                if (viewModel.adapter.getItemCount() > 0)
                    viewModel.adapter.clear();

                viewModel.setEmptyVisible(false);
                viewModel.dataManager.cancelPendingRequest();
                viewModel.dataManager.loadWishlists(query, 0, false);
            }
        }
    }
}
