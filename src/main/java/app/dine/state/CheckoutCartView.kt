/*
 * Exposes the page model and deeplink query map, and takes cart result, error and sub-order
 * request states through three separate handlers.
 */
package app.dine.state

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel

interface CheckoutCartView {
    fun getPageModel(): LiveData<DineCheckoutCartPageModel?>

    fun getDeeplinkQueryMap() : Map<String, String>

    fun handleActionResult(state: DineCartState)

    fun handleActionError(state: DineViewState)

    fun handleActionRequest(state: DineSubOrderState)
}
