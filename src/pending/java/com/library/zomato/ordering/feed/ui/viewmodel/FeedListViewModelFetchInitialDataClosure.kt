package com.library.zomato.ordering.feed.ui.viewmodel

// Loads the first page of the feed from the view model's current position.
class FeedListViewModelFetchInitialDataClosure(private val viewModel: FeedListViewModel) : suspend () -> Any? {
    /**
     * Reads start when invoked, not when built, so the page follows its value then.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchData(viewModel.start)
}
