/*
 * Invoking it reports a successful login to the step's helper, tagged LoginSource.EMAIL_LOGIN,
 * with the LoginDetails supplied when the object was built.
 */
package com.zomato.loginkit.oauth

import app.login.model.RedirectResponse2
import retrofit2.Response
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x2(
    val details: LoginDetails,
    val step: OauthLoginStep,
    val apiResponse: Response<*>,
    val emailLoginWithOtpResponse: RedirectResponse2) : Function0<Unit> {
    override fun invoke() {
        step.helper.onLoginSucceeded(LoginSource.EMAIL_LOGIN, details)
    }
}
