/*
 * Wraps a refresh of one post's likes as a suspend function object; it issues the same
 * fetchAllLikes call as the fetch and load-more variants.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

import feed.viewmodel.factory.FeedPeopleViewModel

// Reloads the people who liked the given post.
class FeedPeopleViewModelRefreshAllLikesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val postId: String
) : suspend () -> Resource<FeedAPIResponse> {
    /**
     * This closure does not change start itself; the offset sent is whatever the view model holds
     * at the moment of invocation.
     */
    override suspend fun invoke(): Resource<FeedAPIResponse> = viewModel.repo.fetchAllLikes(viewModel.start, postId)
}
