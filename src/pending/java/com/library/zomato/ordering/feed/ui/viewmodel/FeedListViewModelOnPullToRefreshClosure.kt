package com.library.zomato.ordering.feed.ui.viewmodel

// Reloads the feed from the view model's current position on pull-to-refresh.
class FeedListViewModelOnPullToRefreshClosure(private val viewModel: FeedListViewModel) : suspend () -> Any? {
    /**
     * Uses the same start read as other loads; the value at invoke decides the page.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchData(viewModel.start)
}
