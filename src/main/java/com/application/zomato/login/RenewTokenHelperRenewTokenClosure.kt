/*
 * Renews the login token as a coroutine block. It notifies the app's login callback, runs the
 * renew request on the IO dispatcher, then writes the returned token fields to Prefs or clears
 * them. Any attempt that finishes without an exception resets RenewTokenHelper.retryCount. A
 * thrown exception is logged and, while retries remain, a new instance of this block is launched
 * in GlobalScope, so all retries share that global counter.
 */
package com.application.zomato.login

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImplRenewTokenClosure2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import modules.app.main.login.AppLoginCallback
import app.utils.Prefs
import app.login.model.OauthLoginResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import modules.commons.loginkit.LoginKit
import app.login.api.LoginHelper

class RenewTokenHelperRenewTokenClosure : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val loginHelper = LoginHelper(null)
            (LoginKit.bridge.getCallback() as AppLoginCallback).onRenewToken()
            // withContext suspends here until the request block returns its Resource from the IO
            // dispatcher.
            val resource = withContext(Dispatchers.IO, OauthBaseLoginHelperImplRenewTokenClosure2(loginHelper))

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val token = (resource.data as? OauthLoginResponse)?.token
                    // A success without a token is handled like a failure: the same stored fields
                    // are cleared.
                    if (token != null) {
                        Prefs.putLong("token_last_updated_at", System.currentTimeMillis())
                        Prefs.putString("zomato_access_token", token.accessToken)
                        Prefs.putString("zomato_refresh_token", token.refreshToken)
                        Prefs.putString("token_expires_at", token.expiresAt)
                        Prefs.putString("access_token_type", token.type)
                    } else {
                        Prefs.putString("zomato_access_token", "")
                        Prefs.putString("zomato_refresh_token", "")
                        Prefs.putString("token_expires_at", "")
                        Prefs.putString("access_token_type", "")
                        Prefs.putLong("token_last_updated_at", 0L)
                    }
                }
                else -> {
                    Prefs.putString("zomato_access_token", "")
                    Prefs.putString("zomato_refresh_token", "")
                    Prefs.putString("token_expires_at", "")
                    Prefs.putString("access_token_type", "")
                    Prefs.putLong("token_last_updated_at", 0L)
                }
            }
            // Reached after both success and failure statuses, so only thrown exceptions count
            // toward the retry limit.
            RenewTokenHelper.retryCount = 0
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is neither logged nor retried as a
            // failed renewal.
            throw ex
        } catch (ex: Exception) {
            ZCrashLogger.logException(RenewTokenHelper.RenewTokenException(ex.message, ex.cause))
            // Retry the renewal at most three times
            if (RenewTokenHelper.retryCount < 3) {
                // The counter rises before the relaunch, so starting from zero the check passes at
                // 0, 1 and 2, and the fourth consecutive failure stops retrying.
                RenewTokenHelper.retryCount++
                GlobalScope.launch(block = RenewTokenHelperRenewTokenClosure())
            }
        }
    }
}
