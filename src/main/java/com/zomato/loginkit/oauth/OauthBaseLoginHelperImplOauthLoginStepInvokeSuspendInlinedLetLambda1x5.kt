/*
 * Invoking it reports a successful login to the step's helper, tagged LoginSource.FACEBOOK, with
 * the LoginDetails given when the object was built.
 */
package com.zomato.loginkit.oauth

import app.login.model.RedirectResponse2
import retrofit2.Response
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x5(val details: LoginDetails, val step: OauthLoginStep, val apiResponse: Response<*>, val fbLoginResponse: RedirectResponse2)
    : Function0<Unit> {
    override fun invoke() {
        step.helper.onLoginSucceeded(LoginSource.FACEBOOK, details)
    }
}
