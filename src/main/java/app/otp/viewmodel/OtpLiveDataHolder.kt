/*
 * Four observable slots that the status and resend callbacks fill, one result and one error text
 * per request, for observers to read.
 */
package app.otp.viewmodel

import app.otp.model.ResendOTPResponse
import app.payment.status.PaymentStatusResponse
import androidx.lifecycle.MutableLiveData

class OtpLiveDataHolder {
    @JvmField
    val paymentStatus = MutableLiveData<PaymentStatusResponse?>()

    @JvmField
    val paymentError = MutableLiveData<String?>()

    @JvmField
    val resendResponse = MutableLiveData<ResendOTPResponse?>()

    @JvmField
    val resendError = MutableLiveData<String?>()
}
