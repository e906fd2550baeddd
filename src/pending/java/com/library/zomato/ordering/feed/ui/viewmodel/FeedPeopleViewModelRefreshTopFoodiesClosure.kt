package com.library.zomato.ordering.feed.ui.viewmodel

import feed.viewmodel.factory.FeedPeopleViewModel

// Reloads the top foodies of the given city.
class FeedPeopleViewModelRefreshTopFoodiesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val cityId: String
) : suspend () -> Any? {
    /**
     * Page requested depends on start when invoked; cityId is captured at construction.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchTopFoodies(viewModel.start, cityId)
}
