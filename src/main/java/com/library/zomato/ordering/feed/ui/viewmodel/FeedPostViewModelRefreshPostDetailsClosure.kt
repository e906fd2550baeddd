/*
 * Wraps one post-info fetch for postId as a suspend function value; each invoke calls the view
 * model's repo again rather than reusing a result.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

class FeedPostViewModelRefreshPostDetailsClosure(
    private val viewModel: FeedPostViewModel,
    private val postId: String
) : suspend () -> Resource<FeedAPIResponse> {

    override suspend fun invoke(): Resource<FeedAPIResponse> {
        return viewModel.repo.fetchPostInfo(postId)
    }
}
