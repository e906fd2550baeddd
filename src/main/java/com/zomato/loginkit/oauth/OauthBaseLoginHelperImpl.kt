/*
 * Drives an OAuth login with PKCE against a LoginApi fetcher and reports each step to listeners
 * and analytics events. handle decides whether an incoming LoginAction is wrapped in
 * LoginActionWrapper, then passes it to oauthLoginStep, which launches the work on an IO coroutine
 * in the subclass-supplied scope. fetchLoginChallenge sends the authorization request and records
 * the login_challenge in LoginComponents.oauthNetworkUtil. fetchToken, given a redirect URL, walks
 * the consent challenge, the redirect, the authorization code and the token exchange. Each network
 * hop is checked by getFailureMessage, and a failure is logged through trackValidationFailure or
 * trackOauthResponse before an error Resource is returned. onActionStart and onActionFail turn
 * progress into per-action callbacks or the abstract onLogin hooks on the main thread.
 */
package com.zomato.loginkit.oauth

import android.net.Uri
import android.util.Base64
import app.network.AppConfig2
import app.utils.Prefs
import login.core.LoginComponents
import app.login.api.ActionHandler
import app.login.api.LoginAction
import app.login.api.LoginAction.CreateUserAction
import app.login.api.LoginAction.EmailOtpAction
import app.login.api.LoginAction.EmailSignupAction
import app.login.api.LoginAction.EmailVerifyOtpAction
import app.login.api.LoginAction.EmailVerifySendOtpAction
import app.login.api.LoginAction.FacebookLoginAction
import app.login.api.LoginAction.FacebookVerifyAction
import app.login.api.LoginAction.GoogleLoginAction
import app.login.api.LoginAction.LoginActionWrapper
import app.login.api.LoginAction.LoginDataAction
import app.login.api.LoginAction.LogoutAction
import app.login.api.LoginAction.GoogleVerifyAction
import app.login.api.LoginAction.PhoneOtpAction
import app.login.api.LoginAction.TokenMigrationAction
import app.login.api.LoginApi
import app.login.api.LoginUtils
import app.login.model.ApiResponse2
import app.login.model.BaseResponse2
import app.login.model.FailureData
import app.login.model.OauthRedirectBaseResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.HashMap

/**
 * Subclasses supply the coroutine scope and the three login hooks; the type parameter ties the
 * fetcher's OTP verification response type to the ActionHandler this class implements.
 */
abstract class OauthBaseLoginHelperImpl<T : LoginOTPVerificationResponse>(
    val fetcher: LoginApi<T>
) : ActionHandler<T> {
    /**
     * Fallback text used when a response body is missing, when a query parameter is absent
     * (through extractQueryParam) and when notifyFailure gets an empty message. It is read from
     * resources once at construction and can be reassigned.
     */
    var genericErrorMessage: String =
        ResourceUtils.getString(R.string.something_went_wrong_generic)

    /**
     * The scope is nullable; when it is null, oauthLoginStep launches nothing for the action.
     */
    abstract val coroutineScope: CoroutineScope?
    abstract fun onLoginStarted(source: LoginSource)
    abstract fun onLoginSucceeded(source: LoginSource, details: LoginDetails?)
    abstract fun onLoginFailed(
        source: LoginSource,
        failureData: FailureData
    )

    /**
     * Chooses, per action type, whether the request is wrapped before stepping. Actions that start
     * a login follow oauthNetworkUtil.checkLoginState(), unlisted actions follow
     * LoginUtils.shouldWrapRequest(), and three actions switch between the two on one of their own
     * fields.
     */
    override fun handle(loginActionRequest: LoginAction) {
        val useGUARD =
            when (loginActionRequest) {
                is PhoneOtpAction -> LoginComponents.oauthNetworkUtil.checkLoginState()
                is GoogleLoginAction -> LoginComponents.oauthNetworkUtil.checkLoginState()
                is FacebookLoginAction -> LoginComponents.oauthNetworkUtil.checkLoginState()
                is TokenMigrationAction -> LoginComponents.oauthNetworkUtil.checkLoginState()
                is EmailSignupAction -> LoginComponents.oauthNetworkUtil.checkLoginState()
                is EmailOtpAction -> {
                    // resend is nullable, so only an explicit true takes the shouldWrapRequest
                    // path; false or null follows the login state.
                    if (loginActionRequest.resend == true) {
                        LoginUtils.shouldWrapRequest()
                    } else LoginComponents.oauthNetworkUtil.checkLoginState()
                }
                is LoginDataAction -> if (!loginActionRequest.rememberMe) {
                    LoginUtils.shouldWrapRequest()
                } else LoginComponents.oauthNetworkUtil.checkLoginState()
                is EmailVerifyOtpAction -> if (!loginActionRequest.autoVerify) {
                    LoginUtils.shouldWrapRequest()
                } else LoginComponents.oauthNetworkUtil.checkLoginState()
                is LogoutAction -> {
                    LoginComponents.oauthNetworkUtil.checkLoginState()
                    false
                }
                else -> LoginUtils.shouldWrapRequest()
            }
        // A true decision sends the action inside LoginActionWrapper; either way the action
        // reaches oauthLoginStep.
        if (useGUARD) {
            oauthLoginStep(LoginActionWrapper(loginActionRequest))
        } else {
            oauthLoginStep(loginActionRequest)
        }
    }

    /**
     * Fires analytics for one network response. A successful response with a body fires a flow
     * event only when isOauthFlow is true. Any other response fires a failure event whatever
     * isOauthFlow is, carrying the request URL, the HTTP status and the extracted error.
     * fetchToken passes isOauthFlow = false for its intermediate hops, so only their failures are
     * logged.
     */
    open fun <T> trackOauthResponse(
        response: Response<T>,
        oauthLoginType: OauthLoginType,
        isOauthFlow: Boolean = true,
        isTokenRefresh: Boolean = false
    ) {
        if (response.isSuccessful && response.body() != null) {
            if (isOauthFlow) {
                // Token-refresh calls always report success. Otherwise the initiating types report
                // initiate, Logout and RefreshToken report success, and the rest report continue.
                // Example: a successful GoogleLogin with isTokenRefresh false fires initiate with
                // handler GoogleHandler and an empty sub-handler, because subHandlerTypeOf has no
                // GoogleLogin case.
                var action = "success"
                if (!isTokenRefresh) {
                    action = when (oauthLoginType) {
                        OauthLoginType.GetEmailOtp,
                        OauthLoginType.EmailSignup,
                        OauthLoginType.GoogleLogin,
                        OauthLoginType.FacebookLogin,
                        OauthLoginType.GetPhoneOtp,
                        OauthLoginType.TokenMigration -> "initiate"
                        OauthLoginType.Logout,
                        OauthLoginType.RefreshToken -> "success"
                        else -> "continue"
                    }
                }
                val handler = handlerTypeOf(oauthLoginType, "RefreshHandler")
                val subHandler = subHandlerTypeOf(oauthLoginType)
                LoginComponents.oauthJumboEvent.fireOAuthFlow(
                    action,
                    handler,
                    subHandler
                )
            }
        } else {
            // OkHttp's response request is the one that produced this response, so after redirects
            // this is the last hop's URL, not the first.
            val url = response.raw().request().url().toString()
            val handler = handlerTypeOf(oauthLoginType, "RefreshHandler")
            val oauthStep = subHandlerTypeOf(oauthLoginType)
            val httpStatusCode = response.code()
                .toString()
            val errorMessage = LoginUtils.extractErrorMessage(response)
            LoginComponents.oauthJumboEvent.fireOAuthFail(
                url,
                handler,
                oauthStep,
                httpStatusCode,
                errorMessage
            )
        }
    }

    /**
     * Maps a login type to the handler name used in analytics. default is returned only for
     * RefreshToken, and types not listed give an empty string; every caller here passes
     * RefreshHandler.
     */
    private fun handlerTypeOf(oauthLoginType: OauthLoginType, default: String): String {
        return when (oauthLoginType) {
            OauthLoginType.GetEmailOtp, OauthLoginType.EmailSignup, OauthLoginType.EmailLoginWithOtp -> "EmailHandler"
            OauthLoginType.GetPhoneOtp, OauthLoginType.VerifyPhoneOtp, OauthLoginType.CreateUser, OauthLoginType.GoogleVerifyAccount, OauthLoginType.FacebookVerifyAccount, OauthLoginType.EmailVerifyAccountVerifyOtp, OauthLoginType.EmailVerifyAccountSendOtp -> "PhoneHandler"
            OauthLoginType.RefreshToken -> default
            OauthLoginType.GoogleLogin -> "GoogleHandler"
            OauthLoginType.FacebookLogin -> "FacebookHandler"
            OauthLoginType.TokenMigration -> "MigrationHandler"
            OauthLoginType.Logout -> "SignoutHandler"
            else -> ""
        }
    }

    /**
     * Names the step within a handler; types with no case, such as GoogleLogin, FacebookLogin,
     * TokenMigration, Logout and RefreshToken, give an empty string.
     */
    private fun subHandlerTypeOf(oauthLoginType: OauthLoginType): String {
        return when (oauthLoginType) {
            OauthLoginType.GetEmailOtp, OauthLoginType.GetPhoneOtp -> "initiate"
            OauthLoginType.EmailLoginWithOtp, OauthLoginType.VerifyPhoneOtp -> "verify"
            OauthLoginType.EmailSignup -> "signup"
            OauthLoginType.GoogleVerifyAccount, OauthLoginType.FacebookVerifyAccount -> "link"
            OauthLoginType.CreateUser -> "create_user"
            OauthLoginType.EmailVerifyAccountSendOtp -> "send_login_link"
            OauthLoginType.EmailVerifyAccountVerifyOtp -> "verify_otp_link"
            else -> ""
        }
    }

    /**
     * Tells the right listener that an action began. Actions that carry their own callback get
     * onStart; email, Google and Facebook logins go through onLoginStarted with a matching
     * LoginSource, and the two verify actions both report OTP. Unlisted actions are ignored.
     */
    open suspend fun onActionStart(loginActionRequest: LoginAction) {
        runOnMain {
            // EmailVerifySendOtpAction's callback is nullable, so when it has none nothing is
            // notified for that action.
            when (loginActionRequest) {
                is EmailOtpAction -> loginActionRequest.callback.onStart()
                is LoginDataAction -> onLoginStarted(LoginSource.EMAIL_LOGIN)
                is EmailSignupAction -> onLoginStarted(LoginSource.EMAIL_SIGN_UP)
                is GoogleLoginAction -> onLoginStarted(LoginSource.GOOGLE)
                is FacebookLoginAction -> onLoginStarted(LoginSource.FACEBOOK)
                is PhoneOtpAction -> loginActionRequest.callback.onStart()
                is EmailVerifySendOtpAction -> loginActionRequest.callback?.onStart()
                is EmailVerifyOtpAction -> loginActionRequest.callback.onStart()
                is CreateUserAction -> loginActionRequest.callback.onStart()
                is GoogleVerifyAction, is FacebookVerifyAction -> onLoginStarted(LoginSource.OTP)
                is TokenMigrationAction -> loginActionRequest.migrationCallback.onStart()
                is LogoutAction -> loginActionRequest.logoutUserCallback.onStart()
                else -> Unit
            }
        }
    }

    /**
     * Works like onActionStart but for failures. Callback-based actions receive both errorDesc and
     * error, while actions routed through notifyFailure pass only errorDesc, so error is dropped
     * for them.
     */
    open suspend fun onActionFail(
        loginActionRequest: LoginAction,
        errorDesc: String?,
        error: String?
    ) {
        runOnMain {
            when (loginActionRequest) {
                is EmailOtpAction -> loginActionRequest.callback.onError(errorDesc, error)
                is LoginDataAction -> notifyFailure(LoginSource.EMAIL_LOGIN, errorDesc)
                is EmailSignupAction -> notifyFailure(LoginSource.EMAIL_SIGN_UP, errorDesc)
                is GoogleLoginAction -> notifyFailure(LoginSource.GOOGLE, errorDesc)
                is FacebookLoginAction -> notifyFailure(LoginSource.FACEBOOK, errorDesc)
                is PhoneOtpAction -> loginActionRequest.callback.onError(errorDesc, error)
                is EmailVerifySendOtpAction -> loginActionRequest.callback?.onError(errorDesc, error)
                is EmailVerifyOtpAction -> loginActionRequest.callback.onError(errorDesc, error)
                is CreateUserAction -> loginActionRequest.callback.onError(errorDesc, error)
                is GoogleVerifyAction, is FacebookVerifyAction -> notifyFailure(
                    LoginSource.OTP,
                    errorDesc
                )
                is TokenMigrationAction -> loginActionRequest.migrationCallback.onError(
                    errorDesc,
                    error)
                is LogoutAction -> loginActionRequest.logoutUserCallback.onError(
                    errorDesc,
                    error
                )
                else -> Unit
            }
        }
    }

    /**
     * Hands block, wrapped in a closure object, to withContext on Dispatchers.Main, so the caller
     * suspends until that main-thread work returns; onActionStart and onActionFail route every
     * notification through it.
     */
    open suspend fun runOnMain(block: () -> Unit) {
        withContext(Dispatchers.Main, OauthBaseLoginHelperImplRunOnMainClosure2(block))
    }

    /**
     * Runs on the IO dispatcher and returns the login_challenge read from the response's request
     * URL, or an error Resource holding the validation message. On success the challenge is also
     * stored through oauthNetworkUtil.setLoginChallenge.
     */
    open suspend fun fetchLoginChallenge(oauthLoginType: OauthLoginType): Resource<OauthRedirectBaseResponse?> =
        withContext(Dispatchers.IO) {
            val loginSession = LoginComponents.oauthNetworkUtil
            // PKCE: random code verifier and its S256 code challenge
            val sr = SecureRandom()
            // 32 random bytes encode to a 43-character URL-safe Base64 string with no padding or
            // line breaks, and that string is the code verifier.
            val verifierBytes = ByteArray(32)
            sr.nextBytes(verifierBytes)
            val codeVerifier = Base64.encodeToString(
                verifierBytes,
                Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
            )
            // The challenge is the SHA-256 of the verifier string's ASCII bytes, not of the raw
            // random bytes. The 32-byte digest again encodes to 43 characters, and the S256 method
            // name sent below must match this computation.
            val bytes = codeVerifier.toByteArray(StandardCharsets.US_ASCII)
            val md = MessageDigest.getInstance("SHA-256")
            md.update(bytes, 0, bytes.size)
            val digest = md.digest()
            val codeChallenge = Base64.encodeToString(
                digest,
                Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
            )

            val loginParams = HashMap<String, String?>()
            loginParams["code_challenge"] = codeChallenge
            loginParams["code_challenge_method"] = "S256"
            // client_id is picked by an AppConfig2 flag, and each of the two values is sent
            // exactly as written.
            loginParams["client_id"] =
                if (AppConfig2.isEnabledFlag("Zomato")) {
                    "PRIMARY_CLIENT_ID"
                } else {
                    "SECONDARY_CLIENT_ID"
                }
            loginParams["redirect_uri"] = loginSession.getRedirectUri()
            // The authorize endpoint switches between two hosts on a separate AppConfig2 flag that
            // takes no argument.
            loginParams["urlAuthorize"] = if (AppConfig2.isFlagEnabled()) {
                "https://accounts-dev.example/oauth/auth"
            } else {
                "https://accounts.example/oauth/auth"
            }
            loginParams["scope"] = "offline openid"
            // state and redirect_uri both come from oauthNetworkUtil rather than being generated
            // here.
            loginParams["state"] = loginSession.getOauthState()
            loginParams["response_type"] = "code"
            loginParams["approval_prompt"] = "auto"
            // The verifier is written to Prefs before the request is sent, so it is stored even
            // when the request or its validation fails; every call writes a fresh verifier under
            // the same key.
            Prefs.putString("code_verifier", codeVerifier)
            val loginResponse = fetcher.postTokenRequest(loginParams)
            // The challenge is taken from the URL of the request behind the response, not from the
            // response body, so it is found only when that URL carries login_challenge.
            val challenge = extractQueryParam(loginResponse, "login_challenge")
            val validationFailure = getFailureMessage(challenge)
            if (validationFailure != null) {
                trackValidationFailure(loginResponse, oauthLoginType, validationFailure)
                return@withContext Resource.error(validationFailure)
            }
            // The !! holds because getFailureMessage returned null, which for
            // OauthRedirectBaseResponse happens only when queryValue is non-null.
            LoginComponents.oauthNetworkUtil.setLoginChallenge(challenge.queryValue!!)
            Resource.success(challenge)
        }

    /**
     * Continues from redirectUrl in four hops: it follows the URL and reads consent_challenge,
     * fetches user details for that challenge, follows redirectTo to read code, then exchanges the
     * code for LoginDetails. The first hop that fails validation is logged and returns an error
     * Resource, so the later hops never run.
     */
    open suspend fun fetchToken(oauthLoginType: OauthLoginType, redirectUrl: String): Resource<LoginDetails?> =
        withContext(Dispatchers.IO) {
            val redirectResponse = fetcher.fetchProfile(redirectUrl)
            val challenge = extractQueryParam(redirectResponse, "consent_challenge")
            // isOauthFlow = false means only a failed hop is logged; a successful intermediate hop
            // fires nothing.
            trackOauthResponse(redirectResponse, oauthLoginType, isOauthFlow = false)
            val validationFailure = getFailureMessage(challenge)
            if (validationFailure != null) {
                trackValidationFailure(redirectResponse, oauthLoginType, validationFailure)
                return@withContext Resource.error(validationFailure)
            }
            val challengeFlow =
                fetcher.fetchUserDetails(challenge.queryValue!!)
            trackOauthResponse(challengeFlow, oauthLoginType, isOauthFlow = false)
            val flowResponse = challengeFlow.body() as RedirectResponse2?
            if (flowResponse == null) {
                trackValidationFailure(challengeFlow, oauthLoginType, genericErrorMessage)
                return@withContext Resource.error(genericErrorMessage)
            }
            // A status of exactly false still updates the oauthEnabled switch before validation
            // rejects the response; a null status skips the update.
            if (flowResponse.status == false) {
                val oauthEnabled = flowResponse.oauthEnabled
                if (oauthEnabled != null) {
                    LoginComponents.oauthNetworkUtil.setOauthEnabled(oauthEnabled)
                }
            }
            val flowValidation = getFailureMessage(flowResponse)
            if (flowValidation != null) {
                trackValidationFailure(challengeFlow, oauthLoginType, flowValidation)
                return@withContext Resource.error(flowValidation)
            }
            // The body is cast again here, and redirectTo!! holds because RedirectResponse2
            // validation passes only when status is true and redirectTo is non-empty.
            val redirectBaseResponse =
                challengeFlow.body() as RedirectResponse2?
            val redirect =
                redirectBaseResponse?.redirectTo!!
            val flowInitResponse = fetcher.fetchTokenInfo(redirect)
            trackOauthResponse(flowInitResponse, oauthLoginType, isOauthFlow = false)
            val code = extractQueryParam(flowInitResponse, "code")
            val codeValidation = getFailureMessage(code)
            if (codeValidation != null) {
                trackValidationFailure(flowInitResponse, oauthLoginType, codeValidation)
                return@withContext Resource.error(codeValidation)
            }
            val tokenResponse = fetcher.exchangeAuthCode(code.queryValue!!)
            // Only the token exchange is tracked as a flow step. With isTokenRefresh true, a
            // successful body fires action success whatever the login type is.
            trackOauthResponse(tokenResponse, oauthLoginType, isTokenRefresh = true)
            val baseResponse =
                tokenResponse.body() as LoginDetails?
            if (baseResponse != null) {
                // The same oauthEnabled update as for the redirect response, taken this time from
                // the token response.
                if (baseResponse.status == false) {
                    val oauthEnabled = baseResponse.oauthEnabled
                    if (oauthEnabled != null) {
                        LoginComponents.oauthNetworkUtil.setOauthEnabled(oauthEnabled)
                    }
                }
                val tokenValidation = getFailureMessage(baseResponse)
                if (tokenValidation != null) {
                    trackValidationFailure(tokenResponse, oauthLoginType, tokenValidation)
                    return@withContext Resource.error(tokenValidation)
                }
                // Called only after the token passes validation, just before the success Resource
                // is returned.
                LoginComponents.oauthNetworkUtil.checkLoginState()
                return@withContext Resource.success(baseResponse)
            }
            // A missing token body is reported with genericErrorMessage rather than
            // LoginUtils.defaultErrorMessage.
            trackValidationFailure(tokenResponse, oauthLoginType, genericErrorMessage)
            Resource.error(genericErrorMessage)
        }

    /**
     * Reads one query parameter from the URL of the request behind the response and pairs it with
     * genericErrorMessage, so a missing parameter fails with that message. Example: for a URL
     * ending ?code=abc&state=x, asking for code gives queryValue abc, and asking for
     * login_challenge gives null.
     */
    open fun extractQueryParam(
        response: Response<ResponseBody>,
        queryParam: String
    ): OauthRedirectBaseResponse {
        val url = Uri.parse(response.raw().request().url().toString())
        return OauthRedirectBaseResponse(
            url?.getQueryParameter(queryParam),
            genericErrorMessage
        )
    }

    /**
     * Returns null when a response counts as valid, otherwise a message. It uses the response's
     * own message when present and LoginUtils.defaultErrorMessage when not. Branches are tried in
     * order, so an object matching several types is judged by the first, and null or an unlisted
     * type always yields the default message.
     */
    open fun getFailureMessage(responseValidation: Any?): String? {
        when (responseValidation) {
            is OauthRedirectBaseResponse -> {
                if (responseValidation.queryValue == null) {
                    return responseValidation.message ?: LoginUtils.defaultErrorMessage
                }
            }
            is ApiResponse2 -> {
                if (!responseValidation.isSuccess()) {
                    return responseValidation.message ?: LoginUtils.defaultErrorMessage
                }
            }
            is RedirectResponse2 -> {
                // Only this branch needs two conditions to pass: status exactly true and a
                // non-empty redirectTo. For example, status true with an empty redirectTo still
                // fails.
                if (responseValidation.status == true && responseValidation.redirectTo.isNullOrEmpty().not()) {
                    return null
                }
                return responseValidation.message ?: LoginUtils.defaultErrorMessage
            }
            is BaseResponse2 -> {
                if (responseValidation.status != true) {
                    return responseValidation.message ?: LoginUtils.defaultErrorMessage
                }
            }
            is LoginDetails -> {
                if (responseValidation.hasTruthyStatus().not()) {
                    return responseValidation.message ?: LoginUtils.defaultErrorMessage
                }
            }
            is OtpStatusResponse -> {
                if (!responseValidation.isSuccess()) {
                    return responseValidation.message ?: LoginUtils.defaultErrorMessage
                }
            }
            is LoginOTPVerificationResponse -> {
                if (!responseValidation.isSuccess()) {
                    return responseValidation.message ?: LoginUtils.defaultErrorMessage
                }
            }
            else -> return LoginUtils.defaultErrorMessage
        }
        // Reached when a listed type passes its check.
        return null
    }

    /**
     * Builds a coroutine exception handler bound to this helper and the action, then launches the
     * OauthLoginStep block on Dispatchers.IO with it. handle decides whether the action arrives
     * here wrapped or bare.
     */
    open fun oauthLoginStep(loginActionRequest: LoginAction) {
        val handler = OauthBaseLoginHelperImplOauthLoginStepInlinedCoroutineExceptionHandlerClosure(
            CoroutineExceptionHandler.Key,
            this,
            loginActionRequest
        )
        // With a null coroutineScope the safe call skips launch, so no coroutine is started.
        coroutineScope?.launch(
            handler + Dispatchers.IO,
            block = OauthLoginStep(this, loginActionRequest)
        )
    }

    /**
     * Turns an error message into onLoginFailed with NETWORK_CALL_FAILURE. An empty string becomes
     * genericErrorMessage, null is passed on unchanged, and any other text is kept; for example,
     * "" gives the generic text, null stays null and "Timeout" stays "Timeout".
     */
    open fun notifyFailure(source: LoginSource, errorMessage: String?) {
        val reason = FailureReason.NETWORK_CALL_FAILURE
        val message = if (errorMessage != null && errorMessage.isEmpty()) genericErrorMessage else errorMessage
        onLoginFailed(source = source,
            failureData = FailureData(
                reason, null, message, null
            ))
    }

    /**
     * Fires a validation-failure event carrying the request URL, the HTTP status and a message; a
     * null message falls back to genericErrorMessage.
     */
    open fun <T> trackValidationFailure(
        response: Response<T>,
        oauthLoginType: OauthLoginType,
        genericMessage: String?
    ) {
        val url = response.raw().request().url().toString()
        val handler = handlerTypeOf(oauthLoginType, "RefreshHandler")
        // For the three email types the step is chosen inline as initiate, verify or signup; every
        // other type uses subHandlerTypeOf.
        val oauthStep = when (oauthLoginType) {
            OauthLoginType.GetEmailOtp,
            OauthLoginType.EmailLoginWithOtp,
            OauthLoginType.EmailSignup -> {
                when (oauthLoginType) {
                    OauthLoginType.GetEmailOtp -> "initiate"
                    OauthLoginType.EmailLoginWithOtp -> "verify"
                    else -> "signup"
                }
            }
            else -> subHandlerTypeOf(oauthLoginType)
        }
        val httpStatusCode = response.code()
            .toString()
        val errorMessage =
            genericMessage ?: genericErrorMessage
        LoginComponents.oauthJumboEvent.fireOAuthValidationFail(
            url,
            handler,
            oauthStep,
            httpStatusCode,
            errorMessage
        )
    }
}
