/*
 * Runs the refresh-token request as a suspend function of a coroutine scope. It fetches the OAuth
 * config through impl's fetcher, checks the body for a failure message, tracks the response under
 * RefreshToken and wraps the outcome in a Resource.
 */
package com.zomato.loginkit.oauth

import app.utils.Prefs
import app.login.api.LoginUtils
import com.zomato.loginkit.common.Resource
import kotlinx.coroutines.CoroutineScope

class OauthBaseLoginHelperImplRenewTokenClosure2(
    val impl: OauthBaseLoginHelperImpl<*>
) : suspend (CoroutineScope) -> Resource<*> {

    override suspend fun invoke(scope: CoroutineScope): Resource<*> {
        val oauthResponse = impl.fetcher.getOauthConfig()
        val response = oauthResponse.body()
        if (response != null) {
            // A body with status false may carry an oauthEnabled flag, which is saved to Prefs
            // before the failure check.
            if (response.status == false) {
                response.oauthEnabled?.let { Prefs.putBoolean("oauth_enabled", it) }
            }
            impl.getFailureMessage(response)?.let {
                impl.trackValidationFailure(oauthResponse, OauthLoginType.RefreshToken, it)
                return Resource.error<Any>(it)
            }
        }
        impl.trackOauthResponse(oauthResponse, OauthLoginType.RefreshToken)
        // Success needs both a successful call and a non-null body; otherwise the error text is
        // pulled out of the whole response.
        return if (oauthResponse.isSuccessful && oauthResponse.body() != null) Resource.success(oauthResponse.body())
        else Resource.error<Any>(LoginUtils.extractErrorMessage(oauthResponse))
    }
}
