package app.login2

import app.bridge.AppUtils
import app.network.AppConfig2
import app.utils.Prefs
import com.zomato.commons.helpers.Strings
import app.login.core.LoginSessionProvider
import app.network.OauthNetworkUtilImpl

object LoginSession : OauthNetworkUtilImpl(), LoginSessionProvider {
    override fun getRedirectUrl(): String {
        // The flag selects the dev callback, which uses plain http. Otherwise the https callback
        // is used.
        val base = if (AppConfig2.isFlagEnabled()) {
            "http://accounts.dev.service.example/zoauth/callback"
        } else {
            "https://accounts.service.example/zoauth/callback"
        }
        return base
    }

    override fun getLoginChallenge(): String {
        return Prefs.getString("login_challenge", "")
    }

    override fun setLoginChallenge(challenge: String) {
        Prefs.putString2("login_challenge", challenge)
    }

    /** The session's client token is its login challenge. */
    val clientToken: String
        get() = getLoginChallenge()

    override fun getRedirectUri(): String = getRedirectUrl()

    override fun checkLoginState(): Boolean {
        if (getLoginChallenge().isNotEmpty()) return false
        clearSession()
        return true
    }

    /**
     * The form that exchanges the authorization code for tokens: the code, the redirect address and
     * the PKCE verifier that was stored when the login was authorized.
     */
    fun getAuthCodePayload(authCode: String): Map<String, String> = hashMapOf(
        "grant_type" to "authorization_code",
        "code" to authCode,
        "redirect_uri" to getRedirectUrl(),
        "code_verifier" to Prefs.getString("code_verifier", ""),
        "client_id" to if (AppConfig2.isEnabledFlag("Zomato")) "PRIMARY_CLIENT_ID" else "SECONDARY_CLIENT_ID"
    )

    override fun isLoginEnabled(): Boolean {
        return AppUtils.isLoggedIn()
    }

    override fun setOauthEnabled(enabled: Boolean) {
        Prefs.putBoolean2("oauth_enabled", enabled)
    }

    // A fresh state is generated (not stored) when none is saved yet
    override fun getOauthState(): String {
        val existing: String = Prefs.getString("oauth_state", "")
        // When nothing is saved, each call returns a new 32-character value, so two calls can
        // differ unless the caller saves one.
        return if (existing.isEmpty()) {
            val generated = Strings.randomAlphanumeric(32)
            generated
        } else {
            Prefs.getString("oauth_state", "")
        }
    }

    /**
     * After this, getOauthState generates a fresh value. The "refresh cookie_store" key is written
     * exactly as spelled, space included.
     */
    override fun clearSession() {
        Prefs.putString2("login_challenge", "")
        Prefs.putString2("code_verifier", "")
        Prefs.putString2("oauth_state", "")
        Prefs.putBoolean2("refresh cookie_store", true)
    }
}
