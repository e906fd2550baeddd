/*
 * Holds an OtpStatusResponse and the step that produced it. Invoking it reads the PhoneOtpAction
 * callback from the step's request and reports the response through onError.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.login.model.OtpStatusResponse
import retrofit2.Response
import app.login.LoginActivityCallback

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x6(
    val result: OtpStatusResponse,
    val step: OauthLoginStep, val apiResponse: Response<*>
) : Function0<Unit> {
    /**
     * Forwards an OTP status failure to the phone OTP callback, which must be a
     * LoginActivityCallback.
     */
    override fun invoke() {
        val loginActivityCallback =
            ((step.loginActionRequest) as LoginAction.PhoneOtpAction).callback
        // A missing message or UUID is sent as an empty string, so onError always gets two
        // non-null strings.
        val message = result.message ?: ""
        val messageUuid = result.messageUuid ?: ""
        (loginActivityCallback as LoginActivityCallback).onError(
            message,
            messageUuid
        )
    }
}
