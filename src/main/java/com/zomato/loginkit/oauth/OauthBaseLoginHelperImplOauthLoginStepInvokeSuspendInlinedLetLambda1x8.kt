/*
 * When invoked, passes the stored ApiResponse2 to the callback of the step's
 * EmailVerifySendOtpAction. A null callback makes the call do nothing.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.login.model.ApiResponse2
import retrofit2.Response

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x8(
    val result: ApiResponse2,
    val step: OauthLoginStep, val apiResponse: Response<*>
) : Function0<Unit> {
    override fun invoke() {
        (step.loginActionRequest as LoginAction.EmailVerifySendOtpAction).callback?.onDetailsFetched(result)
    }
}
