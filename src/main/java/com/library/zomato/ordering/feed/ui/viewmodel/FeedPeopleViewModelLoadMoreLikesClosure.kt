package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

import feed.viewmodel.factory.FeedPeopleViewModel

// Loads the next page of people who liked the given post.
class FeedPeopleViewModelLoadMoreLikesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val postId: String
) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * Same call as the initial likes load; only start's value at invoke time differs.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchAllLikes(viewModel.start, postId)
}
