/*
 * Wraps a refresh of one city's top foodies as a suspend function object, making the same
 * fetchTopFoodies call as the fetch and load-more variants.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

import feed.viewmodel.factory.FeedPeopleViewModel

// Reloads the top foodies of the given city.
class FeedPeopleViewModelRefreshTopFoodiesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val cityId: String
) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * The offset sent is the view model's start as it stands when this runs, and cityId stays as
     * given at construction.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchTopFoodies(viewModel.start, cityId)
}
