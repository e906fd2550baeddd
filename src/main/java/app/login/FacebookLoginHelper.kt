/*
 * Starts a Facebook login from an activity or fragment and hands the outcome to a LoginCallback.
 * If an active token already holds every requested permission, credentials are reported at once.
 * Otherwise it logs out, starts a fresh login asking for email and public profile, and registers a
 * FacebookLoginCallback on its own callbackManager. clearCallbacks later detaches that manager
 * once the login settles.
 */
package app.login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import java.lang.ref.WeakReference

class FacebookLoginHelper @JvmOverloads constructor(
    activity: Activity? = null,
    fragment: Fragment? = null
) {

    /**
     * Weak references avoid holding the screen; once both are cleared, login does nothing.
     */
    private val activityRef = if (activity != null) WeakReference(activity) else null
    private val fragmentRef = if (fragment != null) WeakReference(fragment) else null

    val emailScope = "email"
    val profileScope = "public_profile"
    val idField = "id"
    val nameField = "name"
    val emailField = "email"

    /**
     * The login manager is the SDK-wide instance, shared with any other helper.
     */
    private val loginManager: LoginManager = LoginManager.getInstance()
    val callbackManager: CallbackManager = CallbackManagerImpl()

    companion object {

        @JvmStatic
        fun clearCallbacks(operator: FacebookLoginHelper) {
            // Called by FacebookLoginCallback after each outcome, so this helper's manager stops
            // receiving login results.
            operator.loginManager.unregisterCallback(operator.callbackManager)
        }

    }

    fun login(callback: LoginCallback) {

        val permissions = arrayOf(emailScope)

        // User is already logged in, read data and return.
        if (AccessToken.isCurrentAccessTokenActive()) {
            val accessToken = AccessToken.getCurrentAccessToken()
            // Only the email scope is checked, so a token with email but without public_profile
            // still counts as logged in.
            val isLoggedIn = permissions.all { accessToken.permissions.contains(it) }
            if (isLoggedIn) {
                callback.onCredentials(
                    FacebookCredentials(
                            fbPermissions = AccessToken.getCurrentAccessToken().permissions.toString(),
                            fbToken = AccessToken.getCurrentAccessToken().token
                    )
                )
                return
            }
        }

        val activity = activityRef?.get()
        val fragment = fragmentRef?.get()

        // If neither reference was given or both were collected, no callback method is ever
        // called.
        if (activity != null || fragment != null) {

            // Clears the current session before asking for permissions again.
            loginManager.logOut()

            // The activity is used when both an activity and a fragment were given.
            if (activity != null) {
                val permissionsArray = listOf(emailScope, profileScope)
                loginManager.logInWithReadPermissions(activity, permissionsArray)
            } else {
                val permissionsArray = listOf(emailScope, profileScope)
                loginManager.logInWithReadPermissions(fragment!!, permissionsArray)
            }

            // Passes fetchProfile as true, so a successful login reports token-only credentials
            // without a Graph request.
            loginManager.registerCallback(callbackManager, FacebookLoginCallback(this, callback, true))
        }

    }

}
