package app.collapse.listener

import app.icons.AuthLinkProvider
import com.library.tonguestun.faworderingsdk.baseclasses.FwAuthLinkedState
import com.zomato.commons.network.Resource

/**
 * The SDK's component that keeps the user's auth info: it queues listeners for the auth result,
 * refreshes it, and stores new auth details.
 */
interface ListenerTag {
    fun addToAuthResourceResponseQueue(runOnlyForLinkedUser: Boolean, lambda: (Resource<AuthLinkProvider>) -> Unit, key: String)

    fun refreshAuthInfo()

    fun clearAuthInfo()

    fun updateAuthInfoDetails(token: String?, client: String?, uid: String?, fwLinked: FwAuthLinkedState?)
}
