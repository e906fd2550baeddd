/*
 * Invoking it reports a successful login to the step's helper through onLoginSucceeded, tagged
 * LoginSource.GOOGLE, with the LoginDetails supplied at construction.
 */
package com.zomato.loginkit.oauth

import app.login.model.RedirectResponse2
import retrofit2.Response
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x4(
    val details: LoginDetails,
    val step: OauthLoginStep,
    val apiResponse: Response<*>, val googleLoginResponse: RedirectResponse2)
    : Function0<Unit> {
    override fun invoke() {
        step.helper.onLoginSucceeded(LoginSource.GOOGLE, details)
    }
}
