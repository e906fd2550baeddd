/*
 * Turns the reply to a Graph profile request into FacebookCredentials, a failure reason or an
 * error for the LoginCallback.
 */
package app.login

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.zomato.loginkit.model.FailureReason
import org.json.JSONArray
import org.json.JSONObject

class FacebookGraphCallback(
        private val helper: FacebookLoginHelper,
        private val callback: LoginCallback?
): GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(json: JSONObject?, response: GraphResponse) {
        // Credentials need both a JSON body and no error. A null body always maps to
        // NULL_GRAPH_REQUEST_JSON, even when an error is also set.
        if (json != null && response.error == null) {
            // Token and permissions are read from the current access token, not from this reply. A
            // reply without "id" yields an empty fbId.
            callback?.onCredentials(FacebookCredentials(
                    fbId = if (json.has("id")) json.getString("id") else "",
                    fbData = json.toString(),
                    fbToken = AccessToken.getCurrentAccessToken().token,
                    fbPermissions = JSONArray(AccessToken.getCurrentAccessToken().permissions).toString()
            ))
        } else if (json == null) {
            callback?.onFailure(FailureReason.NULL_GRAPH_REQUEST_JSON)
        } else {
            // Reached only when a body is present and an error is set.
            callback?.onError(response.error.exception)
        }
    }

}
