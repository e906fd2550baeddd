package app.otp.viewmodel

import app.otp.model.ResendOTPResponse
import app.payment.status.PaymentStatusResponse
import androidx.lifecycle.MutableLiveData as t

/**
 * Results and errors are posted to separate holders, so observers watch both.
 */
class OtpLiveDataHolder {
    @JvmField
    val paymentStatus = t<PaymentStatusResponse?>()

    @JvmField
    val paymentError = t<String?>()

    @JvmField
    val resendResponse = t<ResendOTPResponse?>()

    @JvmField
    val resendError = t<String?>()
}
