package com.library.tonguestun.faworderingsdk.orderstatus

import app.payments.base.ErrorResponseProcessor
import app.order.status.OrderStatusRepository
import app.order.model.IdTextData
import com.library.tonguestun.faworderingsdk.basecomponent.baserepo.NetworkResponseProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher. Any exception becomes an error resource, so callers always get a
 * response object and never a throw.
 */
suspend fun OrderStatusRepository.addMaskFeedback(feedback: String) = withContext(Dispatchers.IO) {
    try {
        val orderFeedback = IdTextData(orderId, feedback)
        NetworkResponseProcessor<Any>().processNetworkResponse(maskFeedbackFetcher.addFeedback(orderFeedback))
    } catch (exception: Exception) {
        ErrorResponseProcessor<Any>().processError(exception)
    }
}
