/*
 * Wraps a likes request for one post as a suspend function object, so it can be passed wherever a
 * lambda returning Resource<FeedAPIResponse> is expected.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

import feed.viewmodel.factory.FeedPeopleViewModel

// Loads the people who liked the given post.
class FeedPeopleViewModelFetchAllLikesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val postId: String
) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * start is read on each call rather than at construction, so the offset follows the view
     * model's current value.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchAllLikes(viewModel.start, postId)
}
