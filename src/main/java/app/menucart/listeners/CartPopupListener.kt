/*
 * Forwards credit-row callbacks from the billing view holder to the cart fragment's view model: a
 * popup click shows that popup, and the credits checkbox sets credit use in the cart repo; both do
 * nothing when the view model is null.
 */
package app.menucart.listeners

import app.cart.billing.holders.CreditsViewHolder
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.views.CartFragment

class CartPopupListener(private val fragment: CartFragment) : CreditsViewHolder.CreditsListener {
    override fun onPopupObjectClick(popupObject: PopupObject) {
        fragment.cartViewModel?.showPopup(popupObject)
    }

    override fun onCreditsChecked(checked: Boolean) {
        fragment.cartViewModel?.cartRepo?.setUseZomatoCredits(checked)
    }
}
