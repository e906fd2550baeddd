package com.application.zomato.review.display.viewmodel

import com.application.zomato.review.display.model.SearchableTag
import com.library.zomato.ordering.data.ReviewApiResponseModel

/**
 * Wraps one page of review results so the viewmodel can apply them later on whatever thread or
 * handler runs it.
 */
class ReviewUpdateRunnable(private val tags: List<SearchableTag>?, private val viewModel: ReviewDisplayViewModel, private val response: ReviewApiResponseModel?) : Runnable {
    override fun run() {
        viewModel.handleSinglePageResponse(tags = tags, model = response)
    }
}
