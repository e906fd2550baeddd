/*
 * Turns the outcomes of a Facebook sign-in into calls on a BaseLoginActivity under
 * LoginSource.FACEBOOK. Errors, a refused email permission, failures and cancellation go straight
 * to the activity's failure or cancel hooks. On credentials it either hands a FacebookLoginAction
 * to the ActionHandler when no repository is reachable, or sends the token to the repository's
 * authWithFacebook request and routes the reply through a LoginSourceCallback. The activity,
 * repository and handler are held only weakly, so a report made after one of them is collected
 * does nothing.
 */
package login.callbacks

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import login.core.BaseLoginActivity
import app.login.FacebookCredentials
import app.login.LoginCallback
import app.login.LoginDetailsStrictCallback
import app.login.LoginRepository
import app.login.api.ActionHandler
import app.login.api.LoginAction.FacebookLoginAction
import app.login.model.FailureData
import login.core.util.StringResources
import app.json.VersionMapProvider
import java.lang.ref.WeakReference

class FacebookLoginCallback<T : LoginOTPVerificationResponse>
    (
    activity: BaseLoginActivity<T>,
    presenter: LoginRepository?,
    loginHandler: ActionHandler<T>?
) :
    LoginCallback {
    /**
     * Weak, so this callback does not keep the activity alive; each hook reads it afresh and skips
     * its report when it is gone.
     */
    private val activityRef: WeakReference<BaseLoginActivity<T>> = WeakReference(activity)
    private val presenterRef: WeakReference<LoginRepository?> = WeakReference(presenter)
    private val loginHandlerRef: WeakReference<ActionHandler<T>?> = WeakReference(loginHandler)
    /**
     * Resolved once at construction and reused as the message for the generic failures below.
     */
    private val defaultErrorMessage = StringResources.get(R.string.something_went_wrong_generic)

    /**
     * For all the errors in Facebook login process
     *
     * @param e exception
     */
    override fun onError(e: Exception?) {
        activityRef.get()?.onLoginFailed(
            LoginSource.FACEBOOK,
            FailureData(FailureReason.FACEBOOK_EXCEPTION, e, defaultErrorMessage, null)
        )
    }

    override fun onEmailRequired(permissionName: String?) {
        activityRef.get()?.onLoginFailed(
            LoginSource.FACEBOOK, FailureData(
                FailureReason.EMAIL_PERMISSION_DENIED,
                null, StringResources.get(R.string.fb_email_permission_denied), null
            )
        )
    }

    /**
     * Get facebook credentials after successful login
     */
    override fun onCredentials(facebookAuthData: FacebookCredentials) {
        // Falls back to the action handler when no presenter is set
        if (presenterRef.get() == null)
            // Also taken when a repository was given but has since been collected, since the weak
            // reference then reads null.
            loginHandlerRef.get()?.handle(FacebookLoginAction(facebookAuthData))
        else presenterRef.get()?.apply {
            val callback = LoginSourceCallback<T>(LoginSource.FACEBOOK, activityRef.get())
            // Reports the start before the request is enqueued, so the activity hears of it before
            // any reply.
            callback.onStart()
            service.authWithFacebook(
                facebookAuthData.fbToken,
                facebookAuthData.fbPermissions,
                VersionMapProvider.getVersionMap()
            )
                .enqueue(LoginDetailsStrictCallback(this, callback))
        }
    }

    /**
     * Facebook login failed for the given reason
     * @param failureReason reason of the failure
     */
    override fun onFailure(failureReason: FailureReason) {
        activityRef.get()?.onLoginFailed(
            LoginSource.FACEBOOK,
            FailureData(failureReason, null, defaultErrorMessage, null)
        )
    }

    /**
     * User cancelled the login process
     */
    override fun onCancel() {
        activityRef.get()?.onLoginCancelled(LoginSource.FACEBOOK)
    }

    override fun onStart() {}
}
