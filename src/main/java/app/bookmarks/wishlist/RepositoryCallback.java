package app.bookmarks.wishlist;

/**
 * Listener set on the presenter; it keeps a reference to the viewModel.
 */
public class RepositoryCallback implements BookmarksPresenter.BookmarksListener {

    /**
     * Declares no methods of its own; it only keeps the controller reachable from the presenter as
     * bookmarksListener.
     */
    public final BookmarksController viewModel;

    public RepositoryCallback(BookmarksController viewModel) {
        this.viewModel = viewModel;
    }
}
