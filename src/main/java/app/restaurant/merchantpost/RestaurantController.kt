/*
 * Declares what a restaurant screen controller offers: launching coroutine blocks, handling a
 * string map response with an optional cart callback, and reporting loading state and error codes.
 */
package app.restaurant.merchantpost

import app.cart.menu.CartFlowCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

interface RestaurantController {
    /**
     * Implementations may return null instead of a Job, as NoOpRestaurantController does.
     */
    fun launchCoroutine(block: suspend () -> Unit) : Job?
    fun launchWithContext(element: CoroutineContext.Element, block: suspend () -> Unit) : Job?
    fun handleResponse(response: Map<String, String>?, cartFlowCallback: CartFlowCallback?) : Boolean
    fun setLoading(isLoading: Boolean)
    fun showErrorCode(code: Int)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
