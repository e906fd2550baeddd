/*
 * Invoking it reports a successful sign-up to the step's helper. It calls onLoginSucceeded with
 * LoginSource.EMAIL_SIGN_UP and the LoginDetails given at construction.
 */
package com.zomato.loginkit.oauth

import retrofit2.Response
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x3(val details: LoginDetails,
                                  val step: OauthLoginStep,
                                  val apiResponse: Response<*>
):Function0<Unit> {
    override fun invoke() {
        step.helper.onLoginSucceeded(LoginSource.EMAIL_SIGN_UP, details)
    }
}
