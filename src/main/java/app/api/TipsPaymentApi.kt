/*
 * Declares three suspending Retrofit POST calls for a tip flow: fetching the cart, making the
 * payment and checking its status.
 */
package app.api

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TipsPaymentApi {
    /**
     * Each body is passed as a raw RequestBody, so callers choose its content type and fields.
     */
    @POST("order/tip_call.json")
    suspend fun getTipCart(@Body body: RequestBody) : TipsCartResponseWrapper

    @POST("ztip/payment.json")
    suspend fun makeTipPayment(@Body body: RequestBody) : TipsMakeOrderResponse

    @POST("order/get_payments_status.json")
    suspend fun getPaymentStatus(@Body body: RequestBody) : TipsPaymentStatusResponseWrapper
}
