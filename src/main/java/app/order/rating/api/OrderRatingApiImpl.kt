/*
 * Adapts the Retrofit rating service to the callback-based OrderRatingApi. Each method builds a
 * Retrofit call and enqueues it with a private wrapper. The wrapper turns the RetrofitCallback's
 * onSuccess and onError into the caller's onSuccess and onFailure. Each wrapper holds only the
 * caller's callback, so a new one is created for every request.
 */
package app.order.rating.api

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.orderrating.models.FeedbackTagsResponse
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderRequestBody
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderResponse

class OrderRatingApiImpl(val service: OrderRatingService) : OrderRatingApi {

    override fun fetchFeedbackTags(callback: Callback<in FeedbackTagsResponse>) {
        service.fetchFeedbackTags().enqueue(FeedbackTagsCallback(callback))
    }

    override fun rateOrder(orderId: String, rateOrderRequestBody: RateOrderRequestBody, callback: Callback<in RateOrderResponse>) {
        // The let only scopes the newly created call; as in fetchFeedbackTags, it is enqueued and
        // the method returns without waiting.
        service.rateOrder(orderId, rateOrderRequestBody).let {
            it.enqueue(RateOrderCallback(callback))
        }
    }

    /**
     * The in-projected callback lets a caller pass a Callback typed for a supertype of the
     * response, such as Callback<Any>.
     */
    private class FeedbackTagsCallback(private val callback: Callback<in FeedbackTagsResponse>) : RetrofitCallback<FeedbackTagsResponse>() {
        override fun onError(e: Throwable) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: FeedbackTagsResponse) {
            callback.onSuccess(response)
        }
    }

    private class RateOrderCallback(private val callback: Callback<in RateOrderResponse>) : RetrofitCallback<RateOrderResponse>() {
        override fun onError(e: Throwable) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: RateOrderResponse) {
            callback.onSuccess(response)
        }
    }
}
