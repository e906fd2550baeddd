/*
 * Suspend function object that sends feedback text through the repository's addMaskFeedback, then
 * posts the resulting resource to the view model's orderResource.
 */
package com.library.tonguestun.faworderingsdk.orderstatus

import app.order.status.OrderStatusViewModel
import kotlinx.coroutines.CoroutineScope

class OrderStatusViewModelAddFeedbackClosure(
    private val viewModel: OrderStatusViewModel,
    private val feedback: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderResource.postValue(viewModel.repository.addMaskFeedback(feedback))
    }
}
