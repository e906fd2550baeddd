package modules.app.main.login

import login.core.LoginComponents

/**
 * The app's side of the login kit (handed to LoginKit.bridge when the app starts): the kit tells
 * it when the session's token is renewed.
 */
class AppLoginCallback {
    /** A renewal starts: the refresh flow's first step, reported as the other OAuth steps are. */
    fun onRenewToken() {
        LoginComponents.oauthJumboEvent.fireOAuthFlow("initiate", "RefreshHandler", "")
    }
}
