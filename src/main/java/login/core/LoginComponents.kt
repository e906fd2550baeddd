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

    interface OauthNetworkUtil
    interface JumboEventLogger
    interface LoginConfig
    interface LoginTracker
}
