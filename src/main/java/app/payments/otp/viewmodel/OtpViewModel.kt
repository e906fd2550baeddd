/*
 * Holds the LiveData that OtpInitCallback and OtpResendCallback fill, split into result and error
 * streams for init and resend, plus a PaymentApi service.
 */
package app.payments.otp.viewmodel

import app.payments.methods.network.PaymentApi
import app.payments.otp.model.ResendOTPResponse
import app.payments.status.error.PaymentErrorResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.MutableLiveData

class OtpViewModel {
    val initResult : MutableLiveData<PaymentErrorResponse?> = MutableLiveData()
    val errorMessage : MutableLiveData<String?> = MutableLiveData()
    val resendResult : MutableLiveData<ResendOTPResponse?> = MutableLiveData()
    val resendErrorMessage : MutableLiveData<String?> = MutableLiveData()

    /**
     * Created by RetrofitHelper when the model is built; because it is a var, callers may replace
     * it.
     */
    var apiService : PaymentApi = RetrofitHelper.createService(PaymentApi::class.java)
}
