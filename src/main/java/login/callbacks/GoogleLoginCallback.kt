/*
 * Relays the result of a Google sign-in to a BaseLoginActivity under LoginSource.GOOGLE. A
 * successful sign-in yields either a GoogleLoginAction for the ActionHandler, when no repository
 * is reachable, or an authWithGoogle request whose reply reaches the activity through a
 * LoginSourceCallback. Start, failure, cancellation and availability errors map onto the
 * activity's matching hooks. All three collaborators are weak references, so reports stop once the
 * activity is gone.
 */
package login.callbacks

import android.app.Dialog
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import login.core.BaseLoginActivity
import app.login.GoogleCredentials
import app.login.GoogleLoginHelper
import app.login.LoginDetailsCallbackWithExtras
import app.login.LoginRepository
import app.login.api.ActionHandler
import app.login.api.LoginAction.GoogleLoginAction
import app.login.model.FailureData
import login.core.util.StringResources
import app.json.VersionMapProvider
import java.lang.ref.WeakReference

class GoogleLoginCallback<T : LoginOTPVerificationResponse>
    (
    activity: BaseLoginActivity<T>,
    presenter: LoginRepository?,
    loginHandler: ActionHandler<T>?
) : GoogleLoginHelper.GoogleLoginListener {
    private val activityRef: WeakReference<BaseLoginActivity<T>> = WeakReference(activity)
    private val presenterRef: WeakReference<LoginRepository?> = WeakReference(presenter)
    private val loginHandlerRef: WeakReference<ActionHandler<T>?> = WeakReference(loginHandler)
    private val defaultErrorMessage: String = StringResources.get(R.string.something_went_wrong_generic)

    override fun onSuccess(googleAuthData: GoogleCredentials) {
        if (presenterRef.get() == null)
            // Chosen whenever the repository reference reads null, whether none was passed or it
            // was collected.
            loginHandlerRef.get()?.handle(GoogleLoginAction(googleAuthData))
        else presenterRef.get()?.apply {
            val callback = LoginSourceCallback<T>(
                LoginSource.GOOGLE,
                activityRef.get()
            )
            callback.onStart()
            // The reply callback also carries googleAuthData, unlike the Facebook path, which
            // passes only the repository and the source callback.
            service.authWithGoogle(
                googleAuthData.idToken,
                googleAuthData.hasPermissions,
                VersionMapProvider.getVersionMap()
            ).enqueue(
                LoginDetailsCallbackWithExtras(
                    this,
                    callback,
                    googleAuthData
                )
            )
        }
    }

    override fun onStart() {
        activityRef.get()?.onLoginStarted(
            LoginSource.GOOGLE
        )
    }

    override fun onFailure(failureReason: FailureReason, e: Exception?) {
        // Passes the exception and also its message as the last FailureData value; with a null
        // exception both are null.
        activityRef.get()?.onLoginFailed(
            LoginSource.GOOGLE, FailureData(
                failureReason, e, defaultErrorMessage, e?.message
            )
        )
    }

    override fun onCancel() {
        activityRef.get()?.onLoginCancelled(LoginSource.GOOGLE)
    }

    /**
     * Error dialog when google play services might or might not be available. If we get a dialog to show on the UI, we pass a
     * null for the error message
     *
     * @param dialog - Error dialog to show
     */
    override fun onErrorDialog(dialog: Dialog?) {
        val message: String?
        if (dialog != null) {
            // The dialog is shown only while the activity is still reachable; the failure below is
            // reported in both branches, and is itself dropped if the activity is gone.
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
}
