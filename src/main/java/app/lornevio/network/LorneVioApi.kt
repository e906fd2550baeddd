/*
 * Declares the Retrofit endpoints of the cashless flow: cart page, confirmation dialog, payment,
 * payment status, first-visit state and transaction status. Most are suspend functions that return
 * the parsed body, so callers run them in a coroutine and handle the exceptions Retrofit raises on
 * failure.
 */
package app.lornevio.network

import app.cart.payment.PaymentStatusWrapper
import app.lornevio.cart.models.LorneVioV2PaymentConfirmationResponse
import com.application.zomato.lorneVio.success.models.LorneVioSuccessData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PlaceOrderResponse
import okhttp3.RequestBody
import retrofit2.Call as ApiCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LorneVioApi {

    @POST("cashless/restaurant")
    suspend fun getCartPage(@Body requestBody: RequestBody, @QueryMap params: Map<String, String>): LorneVioV2CartPageData

    @POST("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(@Body requestBody: RequestBody): LorneVioV2PaymentConfirmationResponse

    @POST("cashless/make_payment")
    suspend fun makePayment(@Body requestBody: RequestBody): LorneVioV2PlaceOrderResponse

    /**
     * Unlike the others, this one sends form fields and returns a Call, which the caller must
     * execute or enqueue itself.
     */
    @FormUrlEncoded
    @POST("cashless/payment_status_v2")
    fun getPaymentStatus(@Field("order_id") orderId: String,
                         @Field("source") source: String,
                         @QueryMap params: Map<String, String>): ApiCall<LorneVioSuccessData>

    /**
     * It has no return type, so the response body is discarded.
     */
    @POST("cashless/first_time_res_visit_state")
    suspend fun getFirstTimeVisitState(@Body requestBody: RequestBody)

    @POST("cashless/transaction_status")
    suspend fun checkTransactionStatus(@Body requestBody: RequestBody): PaymentStatusWrapper

}
