/*
 * Turns LoginDetails into a fresh LoginOTPVerificationResponse and reports it as verified to the
 * callback of the step's CreateUserAction.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.login.api.LoginUtils
import retrofit2.Response
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x7(val details: LoginDetails, val step: OauthLoginStep,
                                  val apiResponse: Response<*>, val createUserResponse: LoginOTPVerificationResponse)
    : Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException if the step's request is another action type.
        val loginActivityCallback =
            (step.loginActionRequest as LoginAction.CreateUserAction).callback
        // Starts empty and is filled in place by populateLoginResponse before it is handed on.
        val response = LoginOTPVerificationResponse()
        LoginUtils.populateLoginResponse(
            response,
            details
        )
        loginActivityCallback.onVerified(response)
    }
}
