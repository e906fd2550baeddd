/*
 * Runs Google sign-in from an activity and reports progress to a GoogleLoginListener. init must be
 * called with the server client id before any helper is built, since the constructor throws
 * otherwise and the sign-in options request an id token for that id. signIn checks Play services,
 * signs out any cached account, and then starts the sign-in activity. The sign-in result returns
 * to the activity's result handling under request code 36865.
 */
package app.login

import android.app.Activity
import android.app.Dialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zomato.loginkit.model.FailureReason
import java.lang.ref.WeakReference

class GoogleLoginHelper(
        activity: Activity
) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this check runs
     * before options reads the lateinit requestIdToken, which would throw if it were unset.
     */
    init {

        if (!GoogleLoginHelper.initialized) {
            throw RuntimeException("GoogleLoginHelper has not been initialized, make sure to call GoogleLoginHelper.init() first.")
        }

    }

    private val activityRef = WeakReference(activity)
    private val options: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(requestIdToken)
            .requestEmail()
            .requestProfile()
            .build()
    private val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    private val signInClient: GoogleSignInClient = GoogleSignIn.getClient(activity.applicationContext, options)
    /**
     * Set by signIn, then read by the sign-out completion and by launchSignInIntent.
     */
    var listener: GoogleLoginListener? = null

    companion object {

        private var initialized = false

        private lateinit var requestIdToken: String

        /** Sets the server client id that the sign-in asks an id token for; called where the app starts. */
        @JvmStatic
        fun init(serverClientId: String) {
            requestIdToken = serverClientId
            initialized = true
        }

    }

    fun signIn(listener: GoogleLoginListener) {

        // Stored before the activity check. If the activity was collected, signIn returns without
        // calling the listener.
        this.listener = listener

        val activity = activityRef.get() ?: return

        val googlePlayServicesAvailable = apiAvailability.isGooglePlayServicesAvailable(activity)
        // Any status other than SUCCESS stops here. A user-resolvable error hands the Play
        // services dialog (request code 0) to the listener; any other error hands it null.
        if (googlePlayServicesAvailable != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(googlePlayServicesAvailable)) {
                listener.onErrorDialog(apiAvailability.getErrorDialog(activity, googlePlayServicesAvailable, 0))
            } else {
                listener.onErrorDialog(null)
            }
            return
        }

        // A cached account is signed out first, so the sign-in intent starts without it.
        val isForcingLogout = GoogleSignIn.getLastSignedInAccount(activity) != null

        if (isForcingLogout) {
            signInClient.signOut()
                    .addOnCompleteListener {
                        if (!it.isSuccessful) {
                            this.listener?.onFailure(FailureReason.FAILURE_LOGOUT_LAST_ACCOUNT, it.exception)
                        } else {
                            launchSignInIntent()
                        }
                    }
            // Returns so the intent is launched only from the completion listener, once the
            // sign-out finishes.
            return
        }

        launchSignInIntent()

    }

    private fun launchSignInIntent() {
        // Checked again because the activity can be collected while the sign-out is pending.
        val activity = activityRef.get() ?: return
        // onStart fires just before the intent, on both the direct path and the after-sign-out
        // path.
        listener?.onStart()
        activity.startActivityForResult(signInClient.signInIntent, 36865)
    }

    interface GoogleLoginListener {

        fun onStart()
        fun onSuccess(credentials: GoogleCredentials)
        fun onCancel()
        fun onFailure(reason: FailureReason, exception: Exception?)
        fun onErrorDialog(dialog: Dialog?)

    }

}
