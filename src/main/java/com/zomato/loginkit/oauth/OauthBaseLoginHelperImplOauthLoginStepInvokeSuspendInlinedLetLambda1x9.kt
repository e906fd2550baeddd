/*
 * Builds a LoginOTPVerificationResponse from LoginDetails through LoginUtils and reports it as
 * verified to the callback of the step's EmailVerifyOtpAction.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.login.api.LoginUtils
import retrofit2.Response
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x9(val details: LoginDetails, val step: OauthLoginStep,
                                  val apiResponse: Response<*>, val emailVerifyOtpResponse: LoginOTPVerificationResponse)
    : Function0<Unit> {
    override fun invoke() {
        val loginActivityCallback =
            (step.loginActionRequest as LoginAction.EmailVerifyOtpAction).callback
        val response = LoginOTPVerificationResponse()
        LoginUtils.populateLoginResponse(
            response,
            details
        )
        // The callback is nullable and forced with !!, so a null callback throws
        // NullPointerException after the response has been built.
        loginActivityCallback!!.onVerified(response)
    }
}
