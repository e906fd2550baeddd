package app.payments.helpers

import android.net.Uri
import app.payments.methods.network.PaymentApi
import app.payments.upi.PaymentInitCallback
import app.payments.upi.PaymentInitListener
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Hands a UPI app's result to the server: the payment that the UPI link paid (its transaction
 * reference, the link's "tr" parameter) is completed with the app's result, and the listener hears
 * the verdict (verified, failed, or to be polled).
 */
object UpiResponseHelper {

    @JvmStatic
    fun processUpiResponse(deeplink: String?, response: String?, listener: PaymentInitListener?, flowType: String) {
        val trackId = try {
            Uri.parse(deeplink ?: "").getQueryParameter("tr") ?: ""
        } catch (e: UnsupportedOperationException) {
            ""
        }
        RetrofitHelper.createService(PaymentApi::class.java)
            .completePayment(flowType, trackId, response ?: "")
            .enqueue(PaymentInitCallback(listener, trackId))
    }
}
