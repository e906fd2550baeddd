/*
 * Handles the payment status API reply and either ends or continues the payment flow on the
 * hosting activity. Success or failure status finishes the activity with the server message. A
 * pending status with an order id opens UPIVerificationActivity for a result. A missing body
 * finishes with failure, and a network or parsing failure finishes with an unknown result.
 */
package payments.verification.listeners

import android.content.Intent
import app.payment.status.PaymentStatusResponse
import retrofit2.Call
import retrofit2.Response
import app.network.ApiCallback
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

class VerificationResultCallback(private val activity: PaymentsActivity,
                                 private val orderId: String) :
        ApiCallback<PaymentStatusResponse.PaymentStatusEnvelope?>() {
    override fun onResponse(call: Call<PaymentStatusResponse.PaymentStatusEnvelope?>, response: Response<PaymentStatusResponse.PaymentStatusEnvelope?>) {
        // Retrofit gives a null body for unsuccessful HTTP replies, so those land in the failure
        // branch at the end.
        val resultData =
                if (response.body() != null) response.body()!!.response
                else null
        val intent = Intent()
        // Status codes: 0 success, 1 failure, 2 UPI verification pending
        if (resultData != null) when (resultData.statusCode) {
            0 -> {
                intent.putExtra("message", resultData.message)
                activity.finishWithSuccess(intent)
            }
            1 -> {
                intent.putExtra("message", resultData.message)
                activity.finishWithFailure(intent)
            }
            // With a blank order id a pending status does nothing and the activity stays open, as
            // it does for any unlisted code.
            2 -> if (!orderId.isBlank()) {
                // A null server message becomes an empty string in the init model.
                val initModel = InitModel(orderId, resultData.message ?: "", false, "")
                val verificationIntent = Intent(activity, UPIVerificationActivity::class.java)
                verificationIntent.putExtra("init_model", initModel)
                activity.startActivityForResult(verificationIntent, activity.requestCodeUpiVerification)
            }
            else -> {
            }
        } else activity.finishWithFailure(intent)
    }

    override fun onFailure(call: Call<PaymentStatusResponse.PaymentStatusEnvelope?>, t: Throwable) {
        activity.finishWithUnknown(Intent())
    }
}
