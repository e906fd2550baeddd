/*
 * Verifies a phone OTP as a suspend function of a coroutine scope and returns the parsed result in
 * a Resource. It may first fetch a login challenge, then calls verifyOtp on the IO dispatcher and
 * converts the body into a LoginOTPVerificationResponse through Gson. Unless the login case ends
 * early, it exchanges the redirect URL for a token whose data is merged into the response.
 */
package com.zomato.loginkit.oauth

import android.text.TextUtils
import app.utils.Prefs
import app.login.api.LoginUtils
import app.login.api.LoginHelper as OauthLoginHelperImpl
import app.json.GsonProvider
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OauthLoginHelperImplVerifyPhoneOtpClosure2(
    val impl: OauthLoginHelperImpl,
    val verificationCode: String,
    val phoneNumber: String,
    val countryId: String
) : suspend (CoroutineScope) -> Resource<*> {

    override suspend fun invoke(scope: CoroutineScope): Resource<*> {
        if (LoginUtils.clearEmptyToken()) {
            val loginChallenge = impl.fetchLoginChallenge(OauthLoginType.VerifyPhoneOtp)
            if (loginChallenge.status == Resource.Status.ERROR) return Resource.error<Any>(loginChallenge.message)
        }
        // The network call and its tracking run on Dispatchers.IO, and the rest of the method
        // continues on the caller's context.
        val response = withContext(Dispatchers.IO) {
            val oauthResponse = impl.fetcher.verifyOtp(phoneNumber, verificationCode, countryId)
            impl.trackOauthResponse(oauthResponse, OauthLoginType.VerifyPhoneOtp)
            return@withContext oauthResponse
        }
        // Serializing the body and parsing it back converts it to LoginOTPVerificationResponse
        // whatever its declared type, and a Gson error at either step yields null.
        val json = try {
            GsonProvider.gson.toJson(response.body())
        } catch (e: JsonIOException) {
            e.printStackTrace()
            null
        }
        val jsonObject = try {
            GsonProvider.gson.fromJson(json, LoginOTPVerificationResponse::class.java)
        } catch (e: JsonIOException) {
            e.printStackTrace()
            null
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }

        if (jsonObject == null) {
            impl.trackValidationFailure(response, OauthLoginType.VerifyPhoneOtp, null)
            return Resource.error<Any>(impl.genericErrorMessage)
        }

        // An unsuccessful body updates the stored oauth_enabled flag and is still returned inside
        // a success Resource, leaving the outcome in the data's own fields.
        if (jsonObject.isSuccess().not()) {
            jsonObject.oauthEnabled?.let { Prefs.putBoolean("oauth_enabled", it) }
            return Resource.success(jsonObject)
        }
        // A failure message is only tracked here and does not stop the flow.
        impl.getFailureMessage(jsonObject)?.let { impl.trackValidationFailure(response, OauthLoginType.VerifyPhoneOtp, it) }
        // login cases 1 and 3 finish here without exchanging the redirect url for a token
        if (jsonObject.loginCase != null) {
            val loginCase = jsonObject.loginCase!!
            // For example, a loginCase of 2 or null continues to the redirect URL check below.
            if (loginCase == 1 || loginCase == 3) {
                return Resource.success(jsonObject)
            }
        }
        // Without a redirect URL there is nothing to exchange for a token, so the call fails with
        // the generic message.
        if (TextUtils.isEmpty(jsonObject.redirectUrl)) {
            impl.trackValidationFailure(response, OauthLoginType.VerifyPhoneOtp, null)
            return Resource.error<Any>(impl.genericErrorMessage)
        }
        val token = impl.fetchToken(OauthLoginType.VerifyPhoneOtp, jsonObject.redirectUrl!!)
        return if (token.status == Resource.Status.SUCCESS) {
            // On success the token data is merged into the verification response, which is what
            // the caller receives.
            token.data!!.let { LoginUtils.populateLoginResponse(jsonObject, it) }
            Resource.success(jsonObject)
        } else Resource.error<Any>(impl.genericErrorMessage)
    }
}
