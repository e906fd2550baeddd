/*
 * Implements OtpRepository on top of the injected UserLoginApi, running both calls on the IO
 * dispatcher. Each call sends NetworkUtils.getVersionMap() along with the request fields. A
 * response is wrapped in Resource.success only when it is an HTTP success with a non-null body.
 * Any other outcome, including a thrown exception, becomes Resource.error built from whatever
 * response was captured.
 */
package com.application.zomato.phoneverification.repo

import retrofit2.Response
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.UserLoginApi
import app.phoneverification.model.BaseResponse2 as BaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import app.config.token.NetworkUtils
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginPhoneVerificationRepository internal constructor(
    private val phoneVerificationService: UserLoginApi
) : OtpRepository {


    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<out BaseResponse?>? = withContext(Dispatchers.IO) {
        // Declared outside the try so the error path can still read a response that came back but
        // failed the check; if the call throws first it stays null, and the error carries null
        // message and data.
        var response: Response<out BaseResponse?>? = null
        try {
            response = phoneVerificationService.initiateUserLogin(
                NetworkUtils.getVersionMap(),
                verifyPhoneRequest!!.phone,
                verifyPhoneRequest.countryId,
                verifyPhoneRequest.packageName,
                verifyPhoneRequest.verificationType,
                verifyPhoneRequest.otpMessageUuid

            )

            // A 2xx reply with an empty body is not treated as success and falls through to the
            // error return.
            if (response.isSuccessful && response.body() != null)
                return@withContext Resource.success(response.body())
        } catch (e:Exception){
            // Exceptions are logged and swallowed, so the caller sees an error Resource rather
            // than a throw.
            ZCrashLogger.logException(e)
        }
        return@withContext Resource.error(response?.body()?.message,response?.body())
    }

    /**
     * Only verificationCode, phoneNumber and countryId are sent; otp, packageName and loginParams
     * are not used here.
     */
    override suspend fun verifyCode(verificationCode: String?,otp: String?, phoneNumber: String?, countryId: String?, packageName:String?, loginParams: HashMap<String, Any>?): Resource<out LoginOTPVerificationResponse?>? = withContext(Dispatchers.IO) {
        var response: Response<out LoginOTPVerificationResponse?>? = null
        try {
            response = phoneVerificationService.verifyUserLogin(NetworkUtils.getVersionMap(), verificationCode, phoneNumber, countryId)
            if (response.isSuccessful && response.body() != null)
                return@withContext Resource.success(response.body())
        } catch (e:Exception){
            ZCrashLogger.logException(e)
        }
        return@withContext Resource.error(response?.body()?.message,response?.body())
    }
}
