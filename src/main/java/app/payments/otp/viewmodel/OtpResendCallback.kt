/*
 * Retrofit callback for the OTP resend call that feeds OtpViewModel: a parsed reply goes to
 * resendResult, and every failure path posts "Resend Failed" to resendErrorMessage.
 */
package app.payments.otp.viewmodel

import app.payments.otp.model.ResendOTPResponse
import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback

class OtpResendCallback(
    val viewModel: OtpViewModel
) : BaseApiCallback<ResendOTPResponse.Container>(){

    override fun onFailureImpl(
        call: Call<ResendOTPResponse.Container>,
        t: Throwable
    ) {
        viewModel.resendErrorMessage.setValue("Resend Failed")
    }

    override fun onResponseImpl(
        call: Call<ResendOTPResponse.Container>,
        response: Response<ResendOTPResponse.Container>?
    ) {

        if(response != null){
            if(response.isSuccessful()){
                // LiveData.setValue, unlike postValue, must be called on the main thread; a
                // successful reply with no body is treated like a failure.
                response.body()?.let { viewModel.resendResult.setValue(it.responseContainer) } ?: viewModel.resendErrorMessage.setValue("Resend Failed")
            } else {
                viewModel.resendErrorMessage.setValue("Resend Failed")
            }
        } else {
            viewModel.resendErrorMessage.setValue("Resend Failed")
        }

    }

}
