/*
 * When invoked, hands the stored ApiResponse2 to the callback of the step's EmailOtpAction. A
 * request of any other type throws ClassCastException.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.login.model.ApiResponse2
import retrofit2.Response

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x1(
    val result: ApiResponse2,
    val step: OauthLoginStep,
    val apiResponse: Response<*>
) : Function0<Unit> {
    override fun invoke() {
        ((step.loginActionRequest as LoginAction.EmailOtpAction).callback.onDetailsFetched(result))
    }
}
