/*
 * Forwards a repository's login result to a BaseLoginActivity under one fixed LoginSource: login
 * details become a success, an error becomes a NETWORK_CALL_FAILURE, and a start is passed on only
 * for some sources. The activity is weakly held, so results arriving after it is collected are
 * dropped.
 */
package login.callbacks

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.R
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import android.text.TextUtils
import login.core.BaseLoginActivity
import app.login.LoginRepository.LoginDetailsListener
import app.login.model.FailureData
import login.core.util.StringResources
import java.lang.ref.WeakReference

class LoginSourceCallback<T : LoginOTPVerificationResponse> constructor(
    private val source: LoginSource, activity: BaseLoginActivity<T>?
) : LoginDetailsListener {
    private val activityRef: WeakReference<BaseLoginActivity<T>?> =
        WeakReference(activity)
    private val defaultErrorMessage = StringResources.get(R.string.something_went_wrong_generic)

    override fun onLoginDetails(loginDetails: LoginDetails) {
        activityRef.get()?.onLoginSucceeded(source, loginDetails)
    }

    override fun onError(s: String?, s1: String?) {
        activityRef.get()?.onLoginFailed(
            source, FailureData(
                FailureReason.NETWORK_CALL_FAILURE,
                null,
                if(TextUtils.isEmpty(s)) defaultErrorMessage else s,
                s1
            )
        )
    }

    override fun onStart() {
        // Only the login sources with these ordinals report the start to the activity
        when (source.ordinal) {
            1, 2, 3, 4 -> activityRef.get()?.onLoginStarted(source)
        }
    }
}
