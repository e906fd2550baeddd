package app.payments.kit.api

import app.payments.kit.model.PaymentTokenResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit service that fetches the access token the payment kit signs its requests with.
 */
interface PaymentTokenService {

    @GET("payments/token.json")
    fun fetchToken(): Call<PaymentTokenResponse>
}
