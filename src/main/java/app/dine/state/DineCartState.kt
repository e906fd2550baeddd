/*
 * Models the cart screen's state; its only case carries the loaded checkout page data.
 */
package app.dine.state

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData

sealed class DineCartState {
    class LoadedState(val pageData : DineCheckoutCartPageData): DineCartState()
}
