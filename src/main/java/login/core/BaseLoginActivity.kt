/*
 * Base activity that the login callbacks report to, and that starts email and OTP requests itself.
 * Subclasses implement four hooks for success, failure, start and cancellation. Each entry point
 * either hands an action to a lazily built ActionHandler or, when useHandler is false, reports the
 * start and sends a request through a lazily built LoginRepository. Activity results are split
 * between the Google sign-in helper and the Facebook helper, and onDestroy drops all four
 * collaborators.
 */
package login.core

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import app.network.OauthNetworkUtilImpl
import login.core.auth.AuthTokenCallback
import app.login.FacebookLoginHelper
import app.login.GoogleCredentials
import app.login.GoogleLoginHelper
import app.login.LoginDetailsCallbackLegacy
import app.login.LoginRepository
import login.core.auth.SendLoginMailCallback
import login.callbacks.LoginSourceCallback
import app.login.api.ActionHandler
import app.login.api.LoginHelper
import app.login.api.LoginAction.EmailOtpAction
import app.login.api.LoginAction.EmailVerifySendOtpAction
import app.login.api.LoginAction.LoginDataAction
import app.login.model.FailureData
import app.login.model.OtpData
import app.json.VersionMapProvider
import androidx.appcompat.app.AppCompatActivity

abstract class BaseLoginActivity<T : LoginOTPVerificationResponse> : AppCompatActivity() {
    /**
     * Created on first use by getPresenter; this strong field keeps the repository alive for
     * callbacks that hold it weakly.
     */
    private var presenter: LoginRepository? = null
    @JvmField
    var callbackManager: FacebookLoginHelper? = null
    @JvmField
    var googleSignInHelper: GoogleLoginHelper? = null
    private var loginHandler: ActionHandler<T>? = null

    abstract fun onLoginSucceeded(loginSource: LoginSource, loginDetails: LoginDetails)
    abstract fun onLoginFailed(loginSource: LoginSource, failureData: FailureData)
    abstract fun onLoginStarted(loginSource: LoginSource)
    abstract fun onLoginCancelled(loginSource: LoginSource)

    fun loginWithEmail(
        loginData: LoginData,
        useHandler: Boolean,
        rememberMe: Boolean
    ) {
        if (useHandler) getLoginHandler()?.handle(LoginDataAction(loginData, rememberMe))
        else getPresenter()?.apply {
            // The activity itself is the target, so the result reaches this subclass's hooks under
            // EMAIL_LOGIN.
            val callback = LoginSourceCallback(LoginSource.EMAIL_LOGIN, this@BaseLoginActivity)
            callback.onStart()
            service.authenticate(loginData.email, loginData.password, VersionMapProvider.getVersionMap())
                .enqueue(LoginDetailsCallbackLegacy(this, callback))
        }
    }

    fun submitOtp(
        otpData: OtpData,
        callback: LoginRepository.LoginCallback,
        useHandler: Boolean,
        resend: Boolean
    ) {
        if(useHandler) getLoginHandler()?.handle(EmailOtpAction(otpData, callback, resend))
        else getPresenter()?.apply {
            // The caller's callback hears of the start before the token request is enqueued.
            callback.onStart()
            service.requestAuthToken(otpData.email, VersionMapProvider.getVersionMap())
                .enqueue(AuthTokenCallback(callback))
        }
    }

    fun sendLoginMail(
        hash: String,
        callback: LoginRepository.LoginCallback?,
        useHandler: Boolean
    ) {
        if(useHandler) getLoginHandler()?.handle(EmailVerifySendOtpAction(hash, callback))
        else getPresenter()?.apply {
            // With a null callback the request is still sent; only the start report is skipped.
            callback?.onStart()
            service.sendLoginMail(hash, VersionMapProvider.getVersionMap())
                .enqueue(SendLoginMailCallback(callback))
        }
    }

    fun getPresenter(): LoginRepository? {
        if (presenter == null) {
            presenter = LoginRepository()
        }
        return presenter
    }

    fun getLoginHandler():  ActionHandler<T>? {
        if (loginHandler == null) {
            // Needs LoginComponents.oauthNetworkUtil to be set, and to be an OauthNetworkUtilImpl,
            // or the lateinit read or the cast throws; the helper is built for this activity and
            // cast to ActionHandler<T>.
            loginHandler = (LoginComponents.oauthNetworkUtil as OauthNetworkUtilImpl).run {
                LoginHelper(this@BaseLoginActivity)
            } as ActionHandler<T>
        }
        return loginHandler
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code of the Google sign-in intent
        if (requestCode == 36865) {
            // Without a Google helper the result is dropped; any other request code goes to the
            // Facebook helper's callback manager instead.
            googleSignInHelper?.also { helper ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // Throws ApiException when the sign-in failed, which maps to
                        // FAILURE_API_EXCEPTION below.
                        val account = task.getResult(ApiException::class.java)
                        account?.let {
                            // A missing account or id token each get their own failure reason; the
                            // credentials are built with false as their last value.
                            it.idToken?.let { idToken ->
                                helper.listener?.onSuccess(GoogleCredentials(idToken, it.displayName, false))
                            } ?: helper.listener?.onFailure(FailureReason.FAILURE_ID_TOKEN_NULL, null)
                        } ?: helper.listener?.onFailure(FailureReason.FAILURE_ACCOUNT_NULL, null)
                    } catch (e: ApiException) {
                        helper.listener?.onFailure(FailureReason.FAILURE_API_EXCEPTION, e)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    helper.listener?.onCancel()
                }
            }
        } else callbackManager?.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the callbacks' weak references stop seeing them once
        // nothing else holds them.
        presenter = null
        callbackManager = null
        googleSignInHelper = null
        loginHandler = null
        super.onDestroy()
    }
}
