package app.bookmarks.wishlist;

/**
 * This class gives callbacks for loading state changes in repository.
 */
public class RepositoryStateListener implements BookmarksPresenter.LoadingView {

    public final BookmarksController viewModel;

    public RepositoryStateListener(BookmarksController viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Every load start hides the search bar and drops a type 2 loading footer. A first search
     * request, as opposed to a page request, also shows empty state 1.
     */
    @Override
    public void onLoadingStarted() {
        viewModel.setShowSearchBar(false);
        viewModel.adapter.removeLoadingFooter(2);
        if (viewModel.searching && !viewModel.dataManager.isRequestingPage) {
            viewModel.setEmptyState(1);
            viewModel.setEmptyVisible(true);
        }
    }

    /**
     * A failed search stops the loader and shows the retry empty state (type 2), as refreshList
     * does when nothing could be loaded.
     */
    public void showError() {
        viewModel.setLoading(false);
        viewModel.adapter.removeLoadingFooter(2);
        viewModel.setEmptyState(2);
        viewModel.setShowRetry(true);
        viewModel.setEmptyVisible(true);
    }
}
