/*
 * Implements OtpRepository against the injected UserMobileApi, running both calls on the IO
 * dispatcher with NetworkUtils.getVersionMap() added. An HTTP success with a non-null body becomes
 * Resource.success. Any other response becomes Resource.error built from the response body. When
 * the call throws, the exception is logged and the method returns null instead of a Resource, so
 * callers must handle null separately from an error.
 */
package com.application.zomato.phoneverification.repo

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.UserMobileApi
import app.phoneverification.model.BaseResponse2 as BaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import app.config.token.NetworkUtils
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneVerificationRepository internal constructor(
    private val phoneVerificationService: UserMobileApi
) : OtpRepository {


    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out BaseResponse?>? = withContext(Dispatchers.IO) {
        try {
            val response = phoneVerificationService.initiateUserMobile(NetworkUtils.getVersionMap(), verifyPhoneRequest!!.phone, verifyPhoneRequest.countryId, verifyPhoneRequest.packageName,verifyPhoneRequest.verificationType,verifyPhoneRequest.otpMessageUuid)
            // A 2xx reply with an empty body takes the error branch, not the success one.
            if (response.isSuccessful && response.body() != null)
                return@withContext Resource.success(response.body())
            else
                return@withContext Resource.error(response.body()?.message,response.body())
        } catch (e:Exception){
            ZCrashLogger.logException(e)
        }
        // Reached only after an exception, because both branches of the check above return.
        null
    }

    /**
     * Only verificationCode, phoneNumber and countryId reach the API; the other arguments are
     * ignored. Unlike the login variant, the result is typed as BaseResponse.
     */
    override suspend fun verifyCode(verificationCode: String?, otp: String?, phoneNumber: String?, countryId: String?, packageName:String?, loginParams: HashMap<String, Any>?): Resource<out BaseResponse?>? = withContext(Dispatchers.IO) {
        try {
            val response = phoneVerificationService.verifyUserMobile(NetworkUtils.getVersionMap(), verificationCode, phoneNumber, countryId)
            if (response.isSuccessful && response.body() != null)
                return@withContext Resource.success(response.body())
            else
                return@withContext Resource.error(response.body()?.message,response.body())
        } catch (e:Exception){
            ZCrashLogger.logException(e)
        }
        // Reached only when verifyUserMobile or the checks above throw.
        null
    }
}
