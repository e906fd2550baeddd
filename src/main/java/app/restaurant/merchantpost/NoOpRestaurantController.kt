/*
 * Implements RestaurantController with methods that do nothing. Both coroutine launchers return
 * null without running their block, handleResponse always returns false, and the loading and error
 * hooks ignore their input.
 */
package app.restaurant.merchantpost

import app.cart.menu.CartFlowCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

class NoOpRestaurantController : RestaurantController{
    init {
        // The live data instance is created but not retained
        MutableLiveData<Any>()
    }

    /**
     * The block is never invoked, so callers must accept a null Job here.
     */
    override fun launchCoroutine(block: suspend () -> Unit): Job? {
        return  null
    }

    override fun launchWithContext(element: CoroutineContext.Element, block: suspend () -> Unit): Job? {
        return null
    }

    override fun handleResponse(
        response: Map<String, String>?,
        cartFlowCallback: CartFlowCallback?
    ): Boolean {
        return false
    }

    override fun setLoading(isLoading: Boolean) {
    }
    override fun showErrorCode(code: Int) {
    }

}
