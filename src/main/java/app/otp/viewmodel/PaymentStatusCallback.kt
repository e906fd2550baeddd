/*
 * Routes a payment-status request's outcome into the shared holder: a usable body sets
 * paymentStatus to the envelope's response, and otherwise paymentError gets a fixed text.
 */
package app.otp.viewmodel

import retrofit2.Call
import retrofit2.Response
import app.payment.status.PaymentStatusResponse
import app.network.ApiCallback

class PaymentStatusCallback(private val viewModel: OtpLiveDataHolder) :
    ApiCallback<PaymentStatusResponse.PaymentStatusEnvelope>() {

    override fun onFailure(call: Call<PaymentStatusResponse.PaymentStatusEnvelope>, t: Throwable) {
        viewModel.paymentError.value = "Payment Failed"
    }

    override fun onResponse(
        call: Call<PaymentStatusResponse.PaymentStatusEnvelope>,
        response: Response<PaymentStatusResponse.PaymentStatusEnvelope>?
    ) {
        if (response != null && response.isSuccessful && response.body() != null) {
            // The envelope's response may itself be null, so a successful call can still set
            // paymentStatus to null.
            viewModel.paymentStatus.value = response.body()?.response
        } else {
            viewModel.paymentError.value = "Payment Failed"
        }
    }
}
