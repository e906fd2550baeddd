package login.core

/**
 * The lateinit fields must be assigned before first use; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class LoginComponents {
    companion object {
        lateinit var oauthNetworkUtil: OauthNetworkUtil

        lateinit var oauthJumboEvent: JumboEventLogger

        lateinit var loginConfig: LoginConfig
        lateinit var loginTracker : LoginTracker

        /** Tag of the Retrofit client (see RetrofitHelper.initialize) that the login services are made from. */
        var clientRetrofitManager: String = "Zomato"
    }

    /** The app's OAuth session, which the login helper reads and updates as a login runs. */
    interface OauthNetworkUtil {
        /** True when the session holds no login challenge (the empty session is then cleared), so a login must first fetch one. */
        fun checkLoginState(): Boolean
        fun setLoginChallenge(challenge: String)
        fun setOauthEnabled(enabled: Boolean)
        fun getOauthState(): String
        fun getRedirectUri(): String
    }
    interface JumboEventLogger
    interface LoginConfig
    interface LoginTracker
}
