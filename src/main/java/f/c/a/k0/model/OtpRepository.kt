/*
 * Declares the suspending calls an OTP flow needs: one starts phone verification from a request
 * object, and the other submits a code with its ids and optional extra query values.
 */
package f.c.a.k0.model

import com.zomato.commons.network.Resource
import app.phoneverification.model.BaseResponse2
import app.phoneverification.model.VerifyPhoneRequest
import java.util.HashMap

interface OtpRepository {

    suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out BaseResponse2?>?
    suspend fun verifyCode(
        verificationCode: String?,
        requestId: String?,
        phoneNumber: String?,
        countryId: String?,
        otpReferenceNumber: String?,
        queryMap: HashMap<String, Any>?
    ): Resource<out Any?>?
}
