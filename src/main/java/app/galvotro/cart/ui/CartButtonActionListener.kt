/*
 * Connects the cart button's callbacks to the cart sheet: a next action triggers the view model's
 * primary click listener, and checkout opens saved payment methods.
 */
package app.galvotro.cart.ui

import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

class CartButtonActionListener(val cart: BottomSheetGalvotroCart) : NewCartButton.CartButtonListener {
    override fun onNextAction(
        nextActionType: NextActionType,
        data: NewCartButton.CartButtonData?,
    ) {
        val viewModel = cart.viewModel
        // The action type and data are not consulted; the button lookup yields null when the cart
        // has no view, and that null is passed to the listener.
        val button = cart.view?.findViewById<NewCartButton>(R.id.cartButton)
        viewModel.primaryClickListener?.onClick(button)
    }

    override fun onCheckoutClicked() {
        cart.viewModel.openSavedPaymentMethods()
    }
}
