/*
 * Pagination hooks for the timeline list, answered entirely by the fragment's view model.
 */
package app.dine.timeline.ui

import app.home.observers.LoaderRendererProvider
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment

class DineTimelineLoadingPolicy(private val fragment: DineTimelineFragment) : LoaderRendererProvider() {
    override fun canLoadMore(): Boolean {
        // Mirrors the view model's isLoading(), and answers true while no view model exists.
        return fragment.viewModel?.isLoading() ?: true
    }

    override fun onLoadMore(nextPageUrl: Any?) {
        // The next-page argument is not used here; asking for more calls refresh on the view
        // model.
        fragment.viewModel?.refresh()
    }
}
