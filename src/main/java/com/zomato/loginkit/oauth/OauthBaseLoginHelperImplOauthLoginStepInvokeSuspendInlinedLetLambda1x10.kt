/*
 * Wraps one deferred call. Invoking it reports a successful login to the step's helper through
 * onLoginSucceeded, tagged LoginSource.OTP and carrying the LoginDetails given at construction.
 */
package com.zomato.loginkit.oauth

import app.login.model.RedirectResponse2
import retrofit2.Response
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x10(val details: LoginDetails, val step: OauthLoginStep,
                                   val apiResponse: Response<*>, val googleVerifyAccountResponse: RedirectResponse2)
    : Function0<Unit> {
    override fun invoke() {
        step.helper.onLoginSucceeded(
            LoginSource.OTP,
            details
        )
    }
}
