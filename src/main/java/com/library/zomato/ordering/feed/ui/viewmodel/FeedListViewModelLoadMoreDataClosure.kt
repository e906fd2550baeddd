package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource
import feed.viewmodel.factory.FeedViewModel as FeedListViewModel

// Loads the next page of the feed from the view model's current position.
class FeedListViewModelLoadMoreDataClosure(private val viewModel: FeedListViewModel) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * start is read at call time; the same closure requests whichever page it names.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchData(viewModel.start)
}
