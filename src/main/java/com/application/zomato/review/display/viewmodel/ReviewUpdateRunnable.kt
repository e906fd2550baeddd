/*
 * A Runnable that passes a prepared list of rows and the API response to the view model's
 * single-page response handler when run.
 */
package com.application.zomato.review.display.viewmodel

import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ReviewUpdateRunnable(private val data: List<UniversalRvData>, private val viewModel: ReviewDisplayViewModel, private val response: ReviewApiResponseModel) : Runnable {
    override fun run() {
        viewModel.handleSinglePageResponse(zData = data, apiResponse = response)
    }
}
