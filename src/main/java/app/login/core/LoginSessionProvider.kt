package app.login.core

/**
 * What the login flow reads of the app's login session: the OAuth redirect address, the saved
 * login challenge, whether the user is logged in, and the calls that store the OAuth flag and clear
 * the session.
 */
interface LoginSessionProvider {
    fun getRedirectUrl(): String

    fun getLoginChallenge(): String

    fun isLoginEnabled(): Boolean

    fun setOauthEnabled(enabled: Boolean)

    fun clearSession()
}
