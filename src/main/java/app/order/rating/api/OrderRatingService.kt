/*
 * Declares the Retrofit endpoints for rating: a GET for the feedback tags and a POST that rates
 * one order. Both send the same versioned Accept header, and their paths resolve against the base
 * URL of the Retrofit instance that creates the service.
 */
package app.order.rating.api

import com.library.tonguestun.faworderingsdk.orderrating.models.FeedbackTagsResponse
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderRequestBody
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderRatingService {
    @GET("app_tags/feedback")
    @Headers("Accept: application/vnd.employee.ordering.example; version=1")
    fun fetchFeedbackTags(): Call<FeedbackTagsResponse>

    @Headers("Accept: application/vnd.employee.ordering.example; version=1")
    @POST("orders/{order_id}/rate")
    fun rateOrder(@Path("order_id") orderId: String, @Body rateOrderRequestBody: RateOrderRequestBody): Call<RateOrderResponse>
}
