package app.payment.service

import ba.d
import ba.f0.f_2
import ba.f0.k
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
