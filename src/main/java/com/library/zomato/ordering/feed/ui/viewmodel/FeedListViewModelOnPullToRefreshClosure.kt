package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource
import feed.viewmodel.factory.FeedViewModel as FeedListViewModel

// Reloads the feed from the view model's current position on pull-to-refresh.
class FeedListViewModelOnPullToRefreshClosure(private val viewModel: FeedListViewModel) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * Uses the same start read as other loads; the value at invoke decides the page.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchData(viewModel.start)
}
