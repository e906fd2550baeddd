/*
 * When invoked, passes the token, access token and optional user id from a login Resource to the
 * migration callback of the step's TokenMigrationAction. The step's request must be that action
 * type, or the cast throws.
 */
package com.zomato.loginkit.oauth

import app.login.api.LoginAction
import app.login.model.RedirectResponse2
import retrofit2.Response
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginDetails

class OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x12(
    val resource: Resource<LoginDetails>,
    val step: OauthLoginStep,
    val apiResponse: Response<*>,
    val tokenMigrationResponse: RedirectResponse2
) : Function0<Unit> {
    override fun invoke() {
        val migrationCallback =
            (step.loginActionRequest as LoginAction.TokenMigrationAction).migrationCallback
        // The resource data must hold LoginDetails; null throws ClassCastException.
        val loginDetails: LoginDetails = resource.data as LoginDetails
        // The token is forced with !!, so a missing token throws NullPointerException. A null user
        // sends a null id.
        migrationCallback.onLoginSuccess(
            loginDetails.token!!,
            loginDetails.accessToken,
            if (loginDetails.user != null) loginDetails.user!!.id else null
        )

    }
}
