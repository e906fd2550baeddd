/*
 * Adds a success callback that gives the token, the login number and an optional country id.
 */
package app.login.api

import com.zomato.loginkit.model.OauthToken

interface LoginCallback : BaseLoginCallback {
    fun onLoginSuccess(token: OauthToken, loginNumber: String, countryId: Int?)
}
