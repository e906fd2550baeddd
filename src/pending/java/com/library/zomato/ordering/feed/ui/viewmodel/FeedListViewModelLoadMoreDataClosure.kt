package com.library.zomato.ordering.feed.ui.viewmodel

// Loads the next page of the feed from the view model's current position.
class FeedListViewModelLoadMoreDataClosure(private val viewModel: FeedListViewModel) : suspend () -> Any? {
    /**
     * start is read at call time; the same closure requests whichever page it names.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchData(viewModel.start)
}
