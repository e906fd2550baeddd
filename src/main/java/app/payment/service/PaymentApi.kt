/*
 * Declares the Retrofit GET for the payment kit access token, with a fixed versioned Accept
 * header.
 */
package app.payment.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import com.library.tonguestun.faworderingsdk.payments.models.PaymentKitAceesTokenResponse

internal interface PaymentApi {

    @GET("payments/zomato_pas_access_token.json")
    @Headers(
        "Accept: application/vnd.employee.fwsdk.example; version=5"
    )
    fun getAccessToken(): Call<PaymentKitAceesTokenResponse>
}
