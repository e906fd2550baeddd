/*
 * Requests and checks a one-time code for a phone number against the CKYC endpoints of EditionApi,
 * and reports each outcome as a Resource. verifyPhone asks the server to send the code again and
 * keeps the resend count the server returns in resendCount. verifyCode then sends the entered code
 * with that count, so verifyPhone must run first for the count to match the server's. All network
 * calls run on Dispatchers.IO.
 */
package com.application.zomato.phoneverification.repo

import app.phoneverification.model.BaseResponse2
import app.phoneverification.model.VerifyPhoneRequest
import app.utils.ResourceHelper
import app.edition.router.EditionDeepLinkRouter
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.EditionApi
import com.application.zomato.R
import com.application.zomato.phoneverification.network.EditionVerificationRequestModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class EditionCardFormVerificationRepository(
    private val service: EditionApi
) : OtpRepository {

    // Sent with each request and updated from the resend count the server returns
    private var resendCount: Int = 1

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<BaseResponse2> =
        withContext(Dispatchers.IO) {
            val requestModel =
                EditionOTPRequestModel(
                    resendCount,
                    verifyPhoneRequest.phone
                )
            val response = service.resendEditionOtp(
                EditionDeepLinkRouter.ckycOtpResendUrl,
                requestModel
            )
            val responseData = response.body()
            // This runs before the success check, so a body that reports failure still updates the
            // count. A missing resendCountV2 keeps the previous value, which is 1 before any
            // reply.
            responseData?.resendCountV2?.let { resendCount = it.toInt() }
            // An HTTP 2xx alone is not enough: the body must also carry status "success".
            // Exceptions from the call are not caught here and reach the caller.
            if (response.isSuccessful && responseData != null && responseData.status == "success") {
                Resource.success(responseData)
            } else {
                val errorMessage = responseData?.message ?: response.message()
                Resource.error(errorMessage)
            }
        }

    override suspend fun verifyCode(
        verificationCode: String?,
        requestId: String?,
        countryCode: String?,
        otpLessToken: String?,
        otpReferenceNumber: String?,
        extraData: HashMap<String, Any>?
    ): Resource<Any> = withContext(Dispatchers.IO) {
        try {
            // requestId is sent as an Int, and a value that does not parse, such as "12a", becomes
            // null.
            val response = service.editionVerificationStatus(
                EditionDeepLinkRouter.ckycOtpSubmitUrl,
                EditionVerificationRequestModel(
                    verificationCode,
                    otpReferenceNumber,
                    resendCount,
                    requestId?.toIntOrNull()
                )
            )
            response.let {
                if (response.isSuccessful && it.body() != null) {
                    Resource.success(it.body())
                } else {
                    Resource.error(ResourceHelper.getString(R.string.wrong_otp))
                }
            }
        } catch (e: Exception) {
            // An HTTP failure and a thrown exception both give the same wrong-OTP message.
            ZCrashLogger.logException(e)
            Resource.error(ResourceHelper.getString(R.string.wrong_otp))
        }
    }
}
