/*
 * Feeds the list's load-more mechanism: more pages are requested while the view model's hasMore is
 * true.
 */
package app.nutrition.history

import app.home.observers.LoaderRendererProvider
import com.zomato.library.nutrition.pages.history.GenericOrderHistoryFragment

class PaginationListener(val fragment: GenericOrderHistoryFragment) :
    LoaderRendererProvider() {
    override fun shouldLoadMore(): Boolean = fragment.viewModel.hasMore
    override fun onLoadMore(data: Any?) {
        // Loads the next page with refresh(false).
        fragment.viewModel.refresh(false)
    }
}
