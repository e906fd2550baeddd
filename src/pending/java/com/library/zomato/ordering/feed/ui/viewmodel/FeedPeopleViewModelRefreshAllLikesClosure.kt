package com.library.zomato.ordering.feed.ui.viewmodel

import feed.viewmodel.factory.FeedPeopleViewModel

// Reloads the people who liked the given post.
class FeedPeopleViewModelRefreshAllLikesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val postId: String
) : suspend () -> Any? {
    /**
     * Page requested depends on start when invoked; postId is captured at construction.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchAllLikes(viewModel.start, postId)
}
