/*
 * A callback that asks the view model to open table review, posting an init model to its
 * table-review live data from any thread.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel

import app.config.token.NetworkUtils

class DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure(
    private val viewModel: DineSuborderCartViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.tableReviewLiveData.postValue(
            DineTableReviewInitModel(
                NetworkUtils.getQueryMap(
                    viewModel.repo.getDeeplinkPostbackParams()
                )
            )
        )
    }
}
