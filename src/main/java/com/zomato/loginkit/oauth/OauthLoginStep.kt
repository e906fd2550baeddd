/*
 * Runs one login action as a suspend function that takes the coroutine scope. A wrapped action
 * fetches a challenge for its inner action's OAuth type and then runs that inner action as a new
 * step on the same scope. Any other action reports its start and then makes the single fetcher
 * call that matches its type. The private helpers form a chain: checked tracks and validates the
 * response, then redirectToken or verificationToken hands the redirect to token, which exchanges
 * it through fetchToken for LoginDetails. Each link reports its own failure through onActionFail
 * and returns null, so the branches only need to return. Successful results go to helper.runOnMain
 * inside lambda objects that receive the step and the response.
 */
package com.zomato.loginkit.oauth

import app.login.LoginActivityCallback
import app.login.api.LoginAction
import app.login.api.LoginAction.CreateUserAction
import app.login.api.LoginAction.EmailOtpAction
import app.login.api.LoginAction.EmailSignupAction
import app.login.api.LoginAction.EmailVerifyOtpAction
import app.login.api.LoginAction.EmailVerifySendOtpAction
import app.login.api.LoginAction.FacebookLoginAction
import app.login.api.LoginAction.FacebookVerifyAction
import app.login.api.LoginAction.GoogleLoginAction
import app.login.api.LoginAction.GoogleVerifyAction
import app.login.api.LoginAction.LoginActionWrapper
import app.login.api.LoginAction.LoginDataAction
import app.login.api.LoginAction.LogoutAction
import app.login.api.LoginAction.PhoneOtpAction
import app.login.api.LoginAction.TokenMigrationAction
import app.login.api.LoginUtils
import app.login.model.RedirectResponse2
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * One login action run on the helper's scope (the work starts on IO). A wrapped action first
 * fetches a login challenge and then runs as its own step. The action's call is tracked; a
 * redirect that it answers with is exchanged for a token; the outcome reaches the action's
 * callback or the helper's login hooks on the main thread, a failure through onActionFail.
 */
class OauthLoginStep(
    val helper: OauthBaseLoginHelperImpl<*>,
    val loginActionRequest: LoginAction
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is used only to pass on to the nested step that a wrapped action creates.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val action = loginActionRequest
        if (action is LoginActionWrapper) {
            val inner = action.loginActionRequest
            // The challenge is fetched for the inner action's type, not the wrapper's.
            val challenge = helper.fetchLoginChallenge(LoginUtils.mapActionToOauthType(inner))
            // On a challenge error, onActionStart still fires for the inner action before its
            // failure, so the start and fail hooks arrive as a pair.
            if (challenge.status == Resource.Status.ERROR) {
                helper.onActionStart(inner)
                helper.onActionFail(inner, challenge.message, null)
            } else {
                // The inner step runs inline on the same scope; if the inner action is itself a
                // wrapper, it fetches another challenge.
                OauthLoginStep(helper, inner).invoke(scope)
            }
            // This return keeps the wrapper itself out of the dispatch below.
            return
        }
        // The start is reported before the fetcher call, and each branch below then either reports
        // a failure or hands a result to runOnMain.
        helper.onActionStart(action)
        // The type is computed once and then used both for tracking and for the token exchange.
        val type = LoginUtils.mapActionToOauthType(action)
        val fetcher = helper.fetcher
        when (action) {
            is EmailOtpAction -> {
                val response = fetcher.initiateOtp(action.otpData)
                // A null result means checked has already reported the failure, so the branch just
                // stops.
                val body = checked(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x1(body, this, response))
            }
            is LoginDataAction -> {
                val response = fetcher.verifyLogin(action.loginData)
                // A null result here covers a failed check, a missing redirect and a failed token
                // exchange, each of which has already been reported.
                val (details, body) = redirectToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x2(details, this, response, body))
            }
            is EmailSignupAction -> {
                val response = fetcher.signUp(action.signUpData)
                val details = checked(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x3(details, this, response))
            }
            is GoogleLoginAction -> {
                val response = fetcher.loginWithGoogle(action.googleAuthData)
                val (details, body) = redirectToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x4(details, this, response, body))
            }
            is FacebookLoginAction -> {
                val response = fetcher.loginWithFacebook(action.facebookAuthData)
                val (details, body) = redirectToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x5(details, this, response, body))
            }
            is PhoneOtpAction -> {
                val response = fetcher.initiateLogin(action.sendOTPRequest)
                // This branch tracks the response itself instead of going through checked, so a
                // body that is not successful goes to a main-thread handler and not to
                // onActionFail.
                helper.trackOauthResponse(response, type)
                val body = response.body()
                if (body == null) {
                    // For a null body, the error message comes from the raw response and the HTTP
                    // code is passed as a string, for example "401".
                    helper.onActionFail(action, LoginUtils.extractErrorMessage(response), response.code().toString())
                } else if (body.isSuccess()) {
                    // The action's callback is cast to LoginActivityCallback, and a null message
                    // becomes "".
                    helper.runOnMain {
                        (action.callback as LoginActivityCallback).onSuccess(body.message ?: "", body.messageUuid)
                    }
                } else {
                    helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x6(body, this, response))
                }
            }
            is CreateUserAction -> {
                val response = fetcher.createUser(action.createUserRequest)
                val (details, body) = verificationToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x7(details, this, response, body))
            }
            is GoogleVerifyAction -> {
                // Both social links use the same endpoint: Google passes null for the Facebook
                // data here, and the Facebook branch passes null for the Google data.
                val response = fetcher.linkSocialAccount(action.hash, null, action.googleAuthData)
                val (details, body) = redirectToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x10(details, this, response, body))
            }
            is FacebookVerifyAction -> {
                val response = fetcher.linkSocialAccount(action.hash, action.facebookAuthData, null)
                val (details, body) = redirectToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x11(details, this, response, body))
            }
            is EmailVerifySendOtpAction -> {
                val response = fetcher.sendLoginLink(action.hash)
                val body = checked(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x8(body, this, response))
            }
            is EmailVerifyOtpAction -> {
                val response = fetcher.verifyOtpLink(action.hash, action.token)
                val (details, body) = verificationToken(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x9(details, this, response, body))
            }
            is TokenMigrationAction -> {
                val response = fetcher.refreshToken()
                val (details, body) = redirectToken(action, type, response) ?: return
                // This is the only branch that wraps the details in Resource.success before
                // handing them to the main thread.
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x12(Resource.success(details), this, response, body))
            }
            is LogoutAction -> {
                val response = fetcher.getConfig()
                // Logout only needs the config call to pass validation, and the body is then
                // discarded.
                checked(action, type, response) ?: return
                helper.runOnMain(OauthBaseLoginHelperImplOauthLoginStepInvokeSuspendInlinedLetLambda1x13(this, response))
            }
            else -> helper.onActionFail(action, helper.genericErrorMessage, null)
        }
    }

    /** The tracked body when the call and its body passed validation; else the failure is reported. */
    private suspend fun <B> checked(action: LoginAction, type: OauthLoginType, response: Response<B>): B? {
        // Each response is tracked before it is validated, so failed calls are tracked too.
        helper.trackOauthResponse(response, type)
        val body = response.body()
        // A null failure message from getFailureMessage means the body is valid.
        val failure = if (body == null) LoginUtils.extractErrorMessage(response) else helper.getFailureMessage(body)
        if (body == null || failure != null) {
            // The validation failure is tracked separately only when a body arrived.
            if (body != null) helper.trackValidationFailure(response, type, failure)
            // A body that fails validation is still reported with its HTTP code, for example
            // "200".
            helper.onActionFail(action, failure, response.code().toString())
            return null
        }
        return body
    }

    /** Exchanges the redirect that a login call answered with for the login details. */
    private suspend fun redirectToken(
        action: LoginAction,
        type: OauthLoginType,
        response: Response<RedirectResponse2>
    ): Pair<LoginDetails, RedirectResponse2>? {
        val body = checked(action, type, response) ?: return null
        // The body is kept next to the details so the main-thread lambda can read both.
        return token(action, type, body.redirectTo)?.let { Pair(it, body) }
    }

    /** Exchanges the redirect of an OTP verification for the login details. */
    private suspend fun verificationToken(
        action: LoginAction,
        type: OauthLoginType,
        response: Response<LoginOTPVerificationResponse>
    ): Pair<LoginDetails, LoginOTPVerificationResponse>? {
        val body = checked(action, type, response) ?: return null
        // This works like redirectToken but reads the response's redirectUrl field.
        return token(action, type, body.redirectUrl)?.let { Pair(it, body) }
    }

    private suspend fun token(action: LoginAction, type: OauthLoginType, redirect: String?): LoginDetails? {
        // A null or empty redirect fails with the generic message, and fetchToken is not called.
        if (redirect.isNullOrEmpty()) {
            helper.onActionFail(action, helper.genericErrorMessage, null)
            return null
        }
        val token = helper.fetchToken(type, redirect)
        val details = token.data
        // A SUCCESS status that carries null data also counts as a failure.
        if (token.status != Resource.Status.SUCCESS || details == null) {
            // The token's own message is used when there is one, and the generic message
            // otherwise.
            helper.onActionFail(action, token.message ?: helper.genericErrorMessage, null)
            return null
        }
        return details
    }
}
