package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource
import feed.viewmodel.factory.FeedViewModel as FeedListViewModel

// Loads the first page of the feed from the view model's current position.
class FeedListViewModelFetchInitialDataClosure(private val viewModel: FeedListViewModel) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * Reads start when invoked, not when built, so the page follows its value then.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchData(viewModel.start)
}
