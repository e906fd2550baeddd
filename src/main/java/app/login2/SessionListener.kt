/*
 * Saves the tokens from a successful login migration into Prefs, then releases AuthGate.inFlight
 * on both success and error.
 */
package app.login2

import app.login.api.MigrationCallback
import app.utils.Prefs
import com.zomato.loginkit.model.OauthToken

class SessionListener : MigrationCallback {
    override fun onStart() {
    }

    override fun onLoginSuccess(
        oauthToken: OauthToken,
        accessToken: String?,
        uid: Int?
    ) {
        // Null uid or accessToken skips that write, leaving the stored key untouched.
        if (uid != null) Prefs.putInt2("uid", uid)
        if (accessToken != null) Prefs.putString2("access_token", accessToken)

        Prefs.putLong2("token_last_updated_at", System.currentTimeMillis())
        Prefs.putString2("zomato_access_token", oauthToken.accessToken)
        Prefs.putString2("zomato_refresh_token", oauthToken.refreshToken)
        Prefs.putString2("token_expires_at", oauthToken.expiresAt)
        Prefs.putString2("access_token_type", oauthToken.type)

        // The flag is cleared only after every token field has been written.
        AuthGate.inFlight.set(false)
    }

    override fun onError(statusMessage: String?, errorCode: String?) {
        AuthGate.inFlight.set(false)
    }
}
