/*
 * Relays cart button events to the cart fragment's view model; both calls do nothing while that
 * view model is null.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartFragment

class CartButtonListener(val cartFragment: CartFragment) : NewCartButton.CartButtonListener {
    override fun onNextAction(nextActionType: NextActionType, cartButtonData: NewCartButton.CartButtonData?) {
        // The button data may be null and is passed on unchanged.
        cartFragment.cartViewModel?.handleNextAction(nextActionType, cartButtonData)
    }

    override fun onCheckoutClicked() {
        cartFragment.cartViewModel?.launchPaymentMethodPicker(900)
    }

}
