/*
 * Shared state for the OTP flow: the number, the service, LiveData for login details and OTP
 * results, and the code the user last typed.
 */
package app.otp

import androidx.lifecycle.MutableLiveData
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource
import app.otp.network.OtpService

class OtpRepository(
    val mobileNumber: String?,
    val otpVerifier: OtpService
) {
    var loginDetailsLiveData = MutableLiveData<Resource<FWLoginDetails>>()

    var otpResultLiveData = MutableLiveData<Resource<Any>>()

    var enteredOtp: String? = null

    companion object {

    }
}
