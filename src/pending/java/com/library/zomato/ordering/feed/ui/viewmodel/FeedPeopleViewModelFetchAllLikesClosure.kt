package com.library.zomato.ordering.feed.ui.viewmodel

import feed.viewmodel.factory.FeedPeopleViewModel

// Loads the people who liked the given post.
class FeedPeopleViewModelFetchAllLikesClosure(
    private val viewModel: FeedPeopleViewModel,
    private val postId: String
) : suspend () -> Any? {
    /**
     * start is read on each invoke; postId stays fixed for this closure's lifetime.
     */
    override suspend fun invoke(): Any? = viewModel.repo.fetchAllLikes(viewModel.start, postId)
}
