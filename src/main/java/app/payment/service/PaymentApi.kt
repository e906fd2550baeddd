package app.payment.service

import retrofit2.Call as d
import retrofit2.http.GET as f_2
import retrofit2.http.Headers as k
import com.library.tonguestun.faworderingsdk.payments.models.PaymentKitAceesTokenResponse

internal interface PaymentApi {

    @f_2("payments/zomato_pas_access_token.json")
    @k(
        "Accept: application/vnd.employee.fwsdk.example; version=5"
    )
    /**
     * Fetches the payment access token; the Accept header pins version 5 of the media type.
     */
    fun getAccessToken(): d<PaymentKitAceesTokenResponse>
}
