/*
 * Holds the two states of the cart screen: loaded with an optional page model, or retry with a
 * click handler.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

sealed class CartState {
    class LoadedState(
        var pageModel: DineSuborderCartPageModel? = null
    ) : CartState()

    class RetryState(val retryClickHandler: () -> Unit) :
        CartState()
}
