/*
 * Enqueues the access token request on PaymentApi and relays the outcome through TokenCallback.
 * TokenCallback is a RetrofitCallback subclass whose onError and onSuccess hooks go unchanged to
 * the caller's onFailure and onSuccess.
 */
package app.payment.service

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.payments.models.PaymentKitAceesTokenResponse

internal class PaymentTokenServiceImpl(private val paymentService: PaymentApi) : PaymentTokenService {
    override fun fetchAccessToken(callback: Callback<in PaymentKitAceesTokenResponse>) {
        paymentService.getAccessToken().enqueue(TokenCallback(callback))
    }

    class TokenCallback(val callback: Callback<in PaymentKitAceesTokenResponse>) : RetrofitCallback<PaymentKitAceesTokenResponse>() {
        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: PaymentKitAceesTokenResponse) {
            callback.onSuccess(response)
        }

    }
}
