/*
 * Routes a resend request's outcome into the shared holder: a usable body sets resendResponse to
 * its inner reply, and anything else sets resendError.
 */
package app.otp.viewmodel

import app.otp.model.ResendOTPResponse
import retrofit2.Call
import retrofit2.Response
import app.network.ApiCallback

class PaymentResendCallback(private val viewModel: OtpLiveDataHolder) :
    ApiCallback<ResendOTPResponse.Container>() {

    override fun onFailure(call: Call<ResendOTPResponse.Container>, t: Throwable) {
        viewModel.resendError.value = "Resend Failed"
    }

    override fun onResponse(
        call: Call<ResendOTPResponse.Container>,
        response: Response<ResendOTPResponse.Container>?
    ) {
        // A null response, a non-2xx status or an empty body is handled like a network failure,
        // with the same fixed text.
        if (response != null && response.isSuccessful && response.body() != null) {
            viewModel.resendResponse.value = response.body()?.responseContainer
        } else {
            viewModel.resendError.value = "Resend Failed"
        }
    }
}
