/*
 * Implements OtpRepository through OauthLoginHelper instead of a Retrofit service. Each call
 * builds a fresh helper with a null argument and passes a closure object as the block of
 * withContext on the IO dispatcher. The loginkit Resource it gets back is mapped onto the network
 * Resource: a SUCCESS status becomes success, and anything else becomes an error carrying only the
 * message. Unlike the other repositories, nothing here catches exceptions, so failures inside the
 * helper reach the caller.
 */
package com.application.zomato.phoneverification.repo

import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImplVerifyPhoneClosure2
import com.zomato.loginkit.oauth.OauthLoginHelperImplVerifyPhoneOtpClosure2
import com.zomato.commons.network.Resource as NetworkResource
import f.c.a.k0.model.OtpRepository
import app.phoneverification.model.BaseResponse2 as BaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import app.login.model.SendOtpRequest as OauthVerifyPhoneRequest
import app.login.api.LoginHelper as OauthLoginHelper
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OauthPhoneVerificationRepository : OtpRepository {

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): NetworkResource<out BaseResponse?>? = withContext(Dispatchers.IO) {
        // A new helper is created on every call, so no state is shared between calls.
        val loginHelper = OauthLoginHelper(null)
        // countryId must parse as a decimal integer; toInt throws NumberFormatException otherwise,
        // and nothing here catches it.
        val request = OauthVerifyPhoneRequest(
            verifyPhoneRequest!!.phone,
            verifyPhoneRequest.countryId.toInt(),
            verifyPhoneRequest.packageName,
            verifyPhoneRequest.verificationType,
            verifyPhoneRequest.otpMessageUuid
        )
        // The closure object is the suspend block that withContext runs, and its return value is
        // the loginkit Resource checked below.
        val response = withContext(Dispatchers.IO, OauthBaseLoginHelperImplVerifyPhoneClosure2(loginHelper, request))
        if (Resource.Status.SUCCESS == response.status)
            // The safe cast means a successful result whose data is not a BaseResponse still
            // returns success, with null data.
            return@withContext NetworkResource.success(response.data as? BaseResponse)

        return@withContext NetworkResource.error(response.message)
    }

    /**
     * Only verificationCode, phoneNumber and countryId reach the helper, and must not be null; the other arguments are
     * ignored.
     */
    override suspend fun verifyCode(
        verificationCode: String?,
        otp: String?,
        phoneNumber: String?,
        countryId: String?,
        packageName: String?,
        loginParams: HashMap<String, Any>?
    ): NetworkResource<out Any?>? = withContext(Dispatchers.IO) {
        val loginHelper = OauthLoginHelper(null)
        val response = withContext(
            Dispatchers.IO,
            OauthLoginHelperImplVerifyPhoneOtpClosure2(
                loginHelper, verificationCode!!, phoneNumber!!, countryId!!
            )
        )
        if (Resource.Status.SUCCESS == response.status)
            // A SUCCESS status with null data is reported as an error carrying the helper's
            // message rather than as an empty success.
            return@withContext response.data?.let { NetworkResource.success(it) } ?: NetworkResource.error(response.message)
        return@withContext NetworkResource.error(response.message)
    }
}
