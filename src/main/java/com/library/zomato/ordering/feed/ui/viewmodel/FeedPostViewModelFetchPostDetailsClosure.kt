/*
 * Wraps one post-info fetch for postId as a suspend function value, matching the request type
 * taken by BaseApiViewModel's loadFirstPage, loadMore and refresh.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

class FeedPostViewModelFetchPostDetailsClosure(
    private val viewModel: FeedPostViewModel,
    private val postId: String
) : suspend () -> Resource<FeedAPIResponse> {

    override suspend fun invoke(): Resource<FeedAPIResponse> {
        return viewModel.repo.fetchPostInfo(postId)
    }
}
