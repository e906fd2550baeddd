/*
 * Sends the credentials from a Facebook or Google sign-in, together with a fixed hash, for OTP
 * verification, and relays the outcomes to a BaseLoginActivity. One object serves as the Facebook
 * callback, the Google listener and the repository's login-details listener. Credentials from
 * either provider become a verify action for the ActionHandler when no repository is reachable, or
 * a repository verifyOtp call whose result goes to a new LoginSourceCallback tagged OTP. Most
 * failures are reported under LoginSource.OTP, but the email-permission and availability cases use
 * FACEBOOK and GOOGLE.
 */
package login.callbacks

import android.app.Dialog
import android.text.TextUtils
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import login.core.BaseLoginActivity
import app.login.FacebookCredentials
import app.login.GoogleCredentials
import app.login.GoogleLoginHelper
import app.login.LoginCallback
import app.login.LoginRepository
import app.login.LoginRepository.LoginDetailsListener
import app.login.api.ActionHandler
import app.login.api.LoginAction.FacebookVerifyAction
import app.login.api.LoginAction.GoogleVerifyAction
import app.login.model.FailureData
import login.core.util.StringResources
import java.lang.ref.WeakReference

class OtpLoginCallback<T : LoginOTPVerificationResponse> (
    activity: BaseLoginActivity<T>,
    val hash: String,
    presenter: LoginRepository?,
    loginHandler: ActionHandler<T>?
) : LoginCallback, GoogleLoginHelper.GoogleLoginListener, LoginDetailsListener {
    private val activityRef: WeakReference<BaseLoginActivity<T>> = WeakReference(activity)
    private val presenterRef: WeakReference<LoginRepository?> = WeakReference(presenter)
    private val loginHandlerRef: WeakReference<ActionHandler<T>?> = WeakReference(loginHandler)
    private val defaultErrorMessage = StringResources.get(R.string.something_went_wrong_generic)


    // LoginCallback Implementation

    override fun onCredentials(facebookAuthData: FacebookCredentials) {
        // Facebook credentials fill the Facebook slot of verifyOtp and leave the Google slot null;
        // onSuccess below does the reverse.
        if (presenterRef.get() == null)
            // Taken whenever the repository reference reads null, including after the repository
            // was collected.
            loginHandlerRef.get()?.handle(FacebookVerifyAction(hash, facebookAuthData))
        else presenterRef.get()?.verifyOtp(
            hash,
            facebookAuthData,
            null,
            LoginSourceCallback(LoginSource.OTP, activityRef.get())
        )
    }

    override fun onError(e: Exception?) {
        activityRef.get()?.onLoginFailed(
            LoginSource.OTP,
            FailureData(FailureReason.FACEBOOK_EXCEPTION, e, defaultErrorMessage, null)
        )
    }

    override fun onEmailRequired(permissionName: String?) {
        // Reported under FACEBOOK rather than OTP, with the permission-denied message in place of
        // the generic one.
        activityRef.get()?.onLoginFailed(
            LoginSource.FACEBOOK, FailureData(
                FailureReason.EMAIL_PERMISSION_DENIED,
                null,
                StringResources.get(R.string.fb_email_permission_denied),
                null
            )
        )
    }

    override fun onFailure(failureReason: FailureReason) {
        activityRef.get()?.onLoginFailed(
            LoginSource.OTP,
            FailureData(failureReason, null, defaultErrorMessage, null)
        )
    }

    override fun onCancel() {
        activityRef.get()?.onLoginCancelled(LoginSource.OTP)
    }

    override fun onStart() {
        activityRef.get()?.onLoginStarted(LoginSource.OTP)
    }


    // Google Login Callback Implementation

    override fun onErrorDialog(dialog: Dialog?) {
        // A dialog is shown only while the activity lives and the reported message is then null;
        // without a dialog the generic message is used.
        val message: String?
        if (dialog != null) {
            if (activityRef.get() != null) {
                dialog.show()
            }
            message = null
        } else {
            message = defaultErrorMessage
        }
        activityRef.get()?.onLoginFailed(
            LoginSource.GOOGLE,
            FailureData(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, message, null)
        )
    }

    /**
     * A null or empty s is replaced by the generic message; s1 is passed on as is.
     */
    override fun onError(s: String?, s1: String?) {
        activityRef.get()?.onLoginFailed(
            LoginSource.OTP, FailureData(
                FailureReason.NETWORK_CALL_FAILURE,
                null,
                if (TextUtils.isEmpty(s)) defaultErrorMessage else s,
                s1
            )
        )
    }

    override fun onSuccess(googleAuthData: GoogleCredentials) {
        if (presenterRef.get() == null)
            loginHandlerRef.get()?.handle(GoogleVerifyAction(hash, googleAuthData))
        else presenterRef.get()?.verifyOtp(
            hash,
            null,
            googleAuthData,
            LoginSourceCallback(LoginSource.OTP, activityRef.get())
        )
    }

    override fun onFailure(failureReason: FailureReason, e: Exception?) {
        activityRef.get()?.onLoginFailed(
            LoginSource.OTP,
            FailureData(failureReason, e, defaultErrorMessage, e?.message)
        )
    }

    // Login Details Listener

    override fun onLoginDetails(loginDetails: LoginDetails) {
        // The verify calls above give a separate LoginSourceCallback, not this object, as their
        // listener.
        activityRef.get()?.onLoginSucceeded(LoginSource.OTP, loginDetails)
    }

    fun onLoginStart() {}
}
