/*
 * Receives each outcome of a Facebook login: start, email prompt, failure reason, error, cancel or
 * credentials.
 */
package app.login

import com.zomato.loginkit.model.FailureReason

interface LoginCallback {
    fun onStart()
    fun onEmailRequired(emailPermission: String?)
    fun onFailure(reason: FailureReason)
    fun onError(error: Exception?)
    fun onCancel()
    fun onCredentials(credentials: FacebookCredentials)
}
