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
    /** Hears the steps of an OAuth login: each handler's progress, failed calls and failed validations. */
    interface JumboEventLogger {
        fun fireOAuthFlow(action: String, handler: String, subHandler: String)
        fun fireOAuthFail(url: String, handler: String, oauthStep: String, httpStatusCode: String, errorMessage: String)
        fun fireOAuthValidationFail(url: String, handler: String, oauthStep: String, httpStatusCode: String, errorMessage: String)
    }
    interface LoginConfig
    interface LoginTracker
}
