/*
 * Contract for starting an authentication request whose outcome is delivered to the given
 * callback.
 */
package app.privolia.intro

import app.network.Callback

interface AuthInteractor {
    fun requestAuth(mobile: String, name: String, callback: Callback<in AuthResponse>)
}
