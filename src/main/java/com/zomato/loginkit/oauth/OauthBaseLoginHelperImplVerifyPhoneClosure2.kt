/*
 * Requests a phone OTP as a suspend function of a coroutine scope. When LoginUtils.clearEmptyToken
 * returns true, a login challenge is fetched first, and its error ends the call. Then
 * initiateLogin is sent and tracked, and the body decides between success and error.
 */
package com.zomato.loginkit.oauth

import app.utils.Prefs
import app.login.api.LoginUtils
import app.login.model.SendOtpRequest
import com.zomato.loginkit.common.Resource
import kotlinx.coroutines.CoroutineScope

class OauthBaseLoginHelperImplVerifyPhoneClosure2(
    val impl: OauthBaseLoginHelperImpl<*>,
    val sendOTPRequest: SendOtpRequest
) : suspend (CoroutineScope) -> Resource<*> {

    override suspend fun invoke(scope: CoroutineScope): Resource<*> {
        val loginType = OauthLoginType.GetPhoneOtp
        if (LoginUtils.clearEmptyToken()) {
            val loginChallenge = impl.fetchLoginChallenge(loginType)
            if (loginChallenge.status == Resource.Status.ERROR) return Resource.error<Any>(loginChallenge.message)
        }
        val response = impl.fetcher.initiateLogin(sendOTPRequest)
        impl.trackOauthResponse(response, loginType)
        val otpResponse = response.body()
        if (otpResponse != null) {
            // An unsuccessful body still updates the stored oauth_enabled flag, but only
            // getFailureMessage picks the error path.
            if (otpResponse.isSuccess().not())
                otpResponse.oauthEnabled?.let { Prefs.putBoolean("oauth_enabled", it) }
            val failureMessage = impl.getFailureMessage(otpResponse)
            return if (failureMessage != null) {
                impl.trackValidationFailure(response, loginType, failureMessage)
                Resource.error<Any>(failureMessage)
            } else Resource.success(otpResponse)
        }
        // A null body is tracked with no message and reported with the generic error.
        impl.trackValidationFailure(response, loginType, null)
        return Resource.error<Any>(impl.genericErrorMessage)
    }
}
