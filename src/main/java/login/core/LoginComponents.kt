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
    }

    interface OauthNetworkUtil
    interface JumboEventLogger
    interface LoginConfig
    interface LoginTracker
}
