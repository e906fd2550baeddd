/*
 * Declares the two asynchronous order rating calls, one for feedback tags and one that rates an
 * order; each reports its outcome through a callback instead of a return value.
 */
package app.order.rating.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.orderrating.models.FeedbackTagsResponse
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderRequestBody
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderResponse

interface OrderRatingApi {
    fun fetchFeedbackTags(callback: Callback<in FeedbackTagsResponse>)
    fun rateOrder(orderId: String, rateOrderRequestBody: RateOrderRequestBody, callback: Callback<in RateOrderResponse>)
}
