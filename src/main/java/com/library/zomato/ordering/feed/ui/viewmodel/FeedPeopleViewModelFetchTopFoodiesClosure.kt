/*
 * Wraps a top-foodies request for one city as a suspend function object returning
 * Resource<FeedAPIResponse>, usable as a plain suspend lambda.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

import feed.viewmodel.factory.FeedPeopleViewModel

// Loads the top foodies of the given city.
class FeedPeopleViewModelFetchTopFoodiesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val cityId: String
) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * cityId is fixed at construction, while start is read fresh each time this runs, so repeated
     * calls follow the view model.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchTopFoodies(viewModel.start, cityId)
}
