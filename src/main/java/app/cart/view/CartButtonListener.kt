/*
 * Maps cart button taps to view model calls: checkout opens the address picker, payment finishes
 * the screen, and taps on a disabled checkout are ignored.
 */
package app.cart.view

import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener (private val fragment: LorneVioV2CartFragment) : GenericCartButton.CartActionListener {
    override fun onDisabledCheckoutClick() {
    }
    override fun onCheckoutClick() {
        fragment.cartViewModel?.openAddressPicker()
    }

    override fun onPaymentClick() {
        fragment.cartViewModel?.finishScreen()
    }
}
