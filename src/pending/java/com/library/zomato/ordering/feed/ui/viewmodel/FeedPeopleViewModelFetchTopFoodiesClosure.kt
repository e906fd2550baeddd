package com.library.zomato.ordering.feed.ui.viewmodel

import feed.viewmodel.factory.FeedPeopleViewModel

// Loads the top foodies of the given city.
class FeedPeopleViewModelFetchTopFoodiesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val cityId: String
) : suspend () -> Any? {
    /**
     * start is read on each invoke; cityId stays fixed for this closure's lifetime.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchTopFoodies(viewModel.start, cityId)
}
