/*
 * Declares the Retrofit endpoints for the dine-in flow: welcome page, table view, sending an
 * order, payment, payment and transaction status, cart, order review, order history and order
 * details. Each POST takes a prebuilt RequestBody, so callers encode the payload themselves, while
 * the two GET calls send their parameters as one query entry per map key. All endpoints but the
 * welcome page are suspend functions that return the parsed body directly and must be called from
 * a coroutine.
 */
package app.dine.network

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartMakePaymentResponse
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DineApiService {

    /**
     * Unlike the others this call is not suspending: nothing is sent until the returned Call is
     * executed or enqueued.
     */
    @POST("dining/welcome_page")
    fun getWelcomePage(@Body body: RequestBody): Call<DineWelcomePageData>

    @POST("dining/table_view")
    suspend fun getTableView(@Body body: RequestBody): DineTableReviewPageData

    @POST("dining/send_order")
    suspend fun sendOrder(@Body body: RequestBody): DineSuborderCartPlaceOrderResponse

    @POST("dining/make_payment")
    suspend fun makePayment(@Body makePaymentRequest: RequestBody) : DineCheckoutCartMakePaymentResponse

    /**
     * This path has no dining/ prefix, so it resolves against the Retrofit base URL outside the
     * dining segment.
     */
    @POST("generic_payment_status_page")
    suspend fun getPaymentStatusPage(@Body body: RequestBody) : DinePaymentStatusPageData

    @POST("dining/transaction_status")
    suspend fun getTransactionStatus(@Body body: RequestBody) : DineCartPaymentStatusResponse

    @POST("dining/cart")
    suspend fun getCart(@Body body: RequestBody) : DineCheckoutCartPageData

    @POST("dining/review_order")
    suspend fun getReviewOrder(@Body body: RequestBody): DineSuborderCartPageData

    @GET("dining/order_history")
    suspend fun getOrderHistory(@QueryMap queryParams: Map<String, String>): DineTimelinePageData

    @GET("dining/order_details")
    suspend fun getOrderDetails(@QueryMap queryParams: Map<String, String>): DineHistoryOrderPageData

}
