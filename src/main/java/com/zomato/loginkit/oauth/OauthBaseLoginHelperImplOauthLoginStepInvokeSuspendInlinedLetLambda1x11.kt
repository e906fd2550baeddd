/*
 * Invoking it reports a successful login to the step's helper. It calls onLoginSucceeded with
 * LoginSource.OTP and the LoginDetails supplied when this object was built.
 */
package com.zomato.loginkit.oauth

import app.login.model.RedirectResponse2
import retrofit2.Response
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x11(val details: LoginDetails, val step: OauthLoginStep,
                                   val apiResponse: Response<*>, val fbVerifyAccountResponse: RedirectResponse2)
    : Function0<Unit> {
    override fun invoke() {
        step.helper.onLoginSucceeded(
            LoginSource.OTP,
            details
        )
    }
}
