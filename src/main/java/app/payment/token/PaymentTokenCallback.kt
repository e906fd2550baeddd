/*
 * Handles the payment token call: failures are tracked as a PaymentTokenError analytics event, and
 * successes copy the nested token into PaymentTokenStore.
 */
package app.payment.token

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.network.callback.BaseApiCallback
import app.payments.kit.model.PaymentTokenResponse
import retrofit2.Call
import retrofit2.Response

class PaymentTokenCallback : BaseApiCallback<PaymentTokenResponse>() {
    override fun onFailureImpl(call: Call<PaymentTokenResponse?>, t: Throwable) {
        val message = t.message ?: ""

        val builder = AnalyticsEvent.builder()
        builder.eventName = "PaymentTokenError"
        builder.variable1 = message
        AnalyticsTracker.track(builder.build(), "")
    }

    override fun onResponseImpl(call: Call<PaymentTokenResponse?>, response: Response<PaymentTokenResponse?>) {
        val bodyWrapper = response.body()

        // The store is written only when the body, its inner response and the token are all
        // non-null; otherwise the earlier token is kept.
        bodyWrapper?.response?.token?.let {
            PaymentTokenStore.token = it
        }
    }

}
