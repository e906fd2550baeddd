/*
 * Runs the card-activation OTP flow against EditionApi on the IO dispatcher and turns each HTTP
 * reply into a Resource. verifyPhone requests an OTP and keeps the resend count that the server
 * returns. verifyCode then sends that count back with the entered code, so calling verifyCode
 * first sends a null count.
 */
package com.application.zomato.phoneverification.repo

import app.edition.router.EditionDeepLinkRouter
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.EditionApi
import app.phoneverification.model.BaseResponse2
import app.phoneverification.model.VerifyPhoneRequest
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.phoneverification.network.EditionVerificationRequestModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionOTPRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditionCardActivationVerificationRepository(val editionVerificationService: EditionApi) : OtpRepository{
    /**
     * Set only by a successful verifyPhone, and shared by both calls on the same instance.
     */
    private var resendCount: Int? = null

    override suspend fun verifyCode(
            verificationCode: String?,
            otpRefNo: String?,
            callPreferences: String?,
            callNumber: String?,
            otpReferenceNumber: String?,
            extractedToken: HashMap<String, Any>?
    ): Resource<out Any?> {
        return withContext(Dispatchers.IO) {
            try {
                val requestModel = EditionVerificationRequestModel(
                    otp = verificationCode!!,
                    otpReferenceNumber = otpReferenceNumber,
                    resendCount = resendCount,
                    requestID = null
                )
                val response = editionVerificationService.verifyEdition(url = EditionDeepLinkRouter.cardDetailsOtpValidateUrl, request = requestModel)
                if (response.isSuccessful && response.body() != null) {
                    Resource.success(response.body()!!)
                } else {
                    // Falls back to the unknown_error string when the HTTP status message is null
                    // or empty.
                    Resource.error(response.message().takeIf { !it.isNullOrEmpty() } ?: ResourceHelper.getString(R.string.unknown_error))
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                Resource.error(ResourceHelper.getString(R.string.unknown_error))
            }
        }
    }

    override suspend fun verifyPhone(verificationRequestModel: VerifyPhoneRequest): Resource<out BaseResponse2?> {
       return withContext(Dispatchers.IO) {
           val requestModel = EditionOTPRequestModel(resendCount = resendCount, phoneNumber = null)
           val response =  editionVerificationService.requestEditionOtp(url = EditionDeepLinkRouter.cardDetailsOtpGenerateUrl, request = requestModel)
           // Success also needs the body's own isSuccess flag, so a 200 reply whose isSuccess is
           // false becomes an error.
           if (response.isSuccessful && response.body()!= null && response.body()!!.isSuccess){
               resendCount = response.body()?.model?.resendCount
               Resource.success(response.body()!!)
           }else  Resource.error(response.body()?.message ?: response.message().takeIf { !it.isNullOrEmpty() })
       }
    }

}
