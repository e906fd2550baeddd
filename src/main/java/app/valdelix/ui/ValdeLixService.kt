/*
 * Retrofit API with two suspending POST endpoints, one for the payment status and one for
 * submitting a payment, each taking a prebuilt request body.
 */
package app.valdelix.ui

import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixResponse
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixStatusWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ValdeLixService {
    @POST("order/get_payments_status.json")
    suspend fun getPaymentStatus(@Body body: RequestBody): ValdeLixStatusWrapper

    @POST("pod/payment")
    suspend fun postPayment(@Body body: RequestBody): ValdeLixResponse
}
