package app.login.api

import com.zomato.loginkit.model.OauthToken

/**
 * Hears the outcome of moving a legacy session to an OAuth token: the new token, the access token
 * and the user's id (null when the answer carries no user).
 */
interface MigrationCallback : BaseLoginCallback {
    fun onLoginSuccess(token: OauthToken, accessToken: String?, userId: Int?)
}
