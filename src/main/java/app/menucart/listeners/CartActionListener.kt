/*
 * Forwards a bill row's remove toggle to the cart view model, turning null content or type into
 * empty strings; nothing happens when there is no view model.
 */
package app.menucart.listeners

import app.cart.billing.holders.RemovableBillItemViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment

class CartActionListener(private val fragment: CartFragment) : RemovableBillItemViewHolder.RemovableBillItemListener {
    override fun onRemoveClick(content: String?, billItemType: String?, isChecked: Boolean) {
        fragment.cartViewModel?.onCreditsOrDonationToggled(content ?: "", billItemType ?: "", isChecked)
    }
}
