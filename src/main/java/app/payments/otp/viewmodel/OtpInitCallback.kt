/*
 * Retrofit callback for the OTP init call that writes its outcome into OtpViewModel: the unwrapped
 * reply goes into initResult, or a fixed "Payment Failed" goes into errorMessage.
 */
package app.payments.otp.viewmodel

import retrofit2.Call
import retrofit2.Response
import app.payments.status.error.PaymentErrorResponse
import app.network.BaseApiCallback

class OtpInitCallback(
    val viewModel: OtpViewModel
) : BaseApiCallback<PaymentErrorResponse.ResponseWrapper>() {

    override fun onFailureImpl(
        call: Call<PaymentErrorResponse.ResponseWrapper>,
        t: Throwable
    ) {
        viewModel.errorMessage.setValue("Payment Failed")
    }

    override fun onResponseImpl(
        call: Call<PaymentErrorResponse.ResponseWrapper>,
        response: Response<PaymentErrorResponse.ResponseWrapper>?
    ) {

        if(response != null){
            if(response.isSuccessful()){
                // A success with a null body counts as a failure, while a body whose inner
                // response is null still sets null on initResult.
                response.body()?.let { viewModel.initResult.setValue(it.response) } ?: viewModel.errorMessage.setValue("Payment Failed")
            } else {
                viewModel.errorMessage.setValue("Payment Failed")
            }
        } else {
            viewModel.errorMessage.setValue("Payment Failed")
        }

    }
}
