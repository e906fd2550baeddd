/*
 * Receives the authentication outcome and publishes it to the shared FawAuthInfoManagerImpl state.
 * A failure sets an error resource. A success first passes on the token, client, uid and linked
 * state, then sets a success resource.
 */
package app.privolia.intro

import app.network.Callback
import com.application.zomato.privolia.home.FawAuthInfoManagerImpl
import com.zomato.commons.network.Resource

class FawAuthResultHandler : Callback<AuthResponse> {

    override fun onFailure(t: Throwable?) {
        FawAuthInfoManagerImpl.authResource.value = Resource.error()
    }

    override fun onSuccess(response: AuthResponse) {
        FawAuthInfoManagerImpl.updateAuthInfoDetails(response.subtitle, response.actionText, response.title, response.linkedState)
        FawAuthInfoManagerImpl.authResource.value = Resource.success(response)
    }
}
