/*
 * Handles the result of a Facebook login for a LoginCallback. A success either asks for email if
 * that scope was just denied, builds credentials from the current token, or sends a Graph profile
 * request whose reply goes through FacebookGraphCallback. Each of the three outcomes ends by
 * unregistering the helper's callback manager from the login manager.
 */
package app.login

import android.os.Bundle
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.zomato.loginkit.model.FailureReason

class FacebookLoginCallback(
        private val helper: FacebookLoginHelper,
        private val callback: LoginCallback?,
        private val fetchProfile: Boolean
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult?) {
        if (result != null && result.accessToken != null) {
            // Only a denied email scope triggers onEmailRequired; other denied permissions fall
            // through to the normal path.
            if (!result.recentlyDeniedPermissions.isEmpty() && result.recentlyDeniedPermissions.contains(helper.emailScope)) {
                callback?.onEmailRequired(helper.emailScope)
            } else {
                // With fetchProfile true, the credentials come straight from the current token and
                // no Graph request is made; with false, a me request fetches the profile.
                if (fetchProfile) {
                    callback?.onCredentials(FacebookCredentials(
                            fbPermissions = AccessToken.getCurrentAccessToken().permissions.toString(),
                            fbToken = AccessToken.getCurrentAccessToken().token
                    ))
                } else {
                    // Asks Graph for only the id, name and email fields, comma-joined as
                    // "id,name,email".
                    val bundle = Bundle()
                    bundle.putString("fields", TextUtils.join(",", arrayOf(
                            helper.idField,
                            helper.nameField,
                            helper.emailField
                    )))

                    GraphRequest.newMeRequest(
                            AccessToken.getCurrentAccessToken(),
                            FacebookGraphCallback(helper, callback)
                    ).apply {
                        parameters = bundle
                        // onStart fires before the request is sent. The qualified name is needed
                        // because inside apply a bare callback would resolve to the GraphRequest's
                        // own callback property.
                        this@FacebookLoginCallback.callback?.onStart()
                    }.executeAsync()
                }
            }
        } else {
            // A null result and a result without a token are reported with different reasons.
            if (result == null) {
                callback?.onFailure(FailureReason.NULL_RESULT_ON_LOGIN)
            } else {
                callback?.onFailure(FailureReason.NULL_ACCESS_TOKEN)
            }
        }
        // Runs after every success branch, even while a Graph request is still pending; that
        // request reports through its own FacebookGraphCallback.
        FacebookLoginHelper.clearCallbacks(helper)
    }

    override fun onCancel() {
        callback?.onCancel()
        FacebookLoginHelper.clearCallbacks(helper)
    }

    override fun onError(error: FacebookException?) {
        callback?.onError(error)
        FacebookLoginHelper.clearCallbacks(helper)
    }

}
