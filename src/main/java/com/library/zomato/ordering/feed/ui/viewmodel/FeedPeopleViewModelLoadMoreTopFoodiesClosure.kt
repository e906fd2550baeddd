package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

import feed.viewmodel.factory.FeedPeopleViewModel

// Loads the next page of top foodies of the given city.
class FeedPeopleViewModelLoadMoreTopFoodiesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val cityId: String
) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * Same call as the initial foodies load; only start's value at invoke time differs.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchTopFoodies(viewModel.start, cityId)
}
