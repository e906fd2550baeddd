/*
 * Records a change to a cart instruction checkbox. The checked state is stored in the cart repo's
 * extras under the option number, and then an analytics event is sent. Both steps run only when
 * the fragment has a cart view model.
 */
package app.menucart.listeners

import app.extensions.common.cart.helpers.repo.getCurrentCartItemsIdsSeparatedByComma
import app.analytics.cart.CartDialogTracker
import app.cart.billing.holders.CheckBoxViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment

class CartInstructionsListener(private val fragment: CartFragment) : CheckBoxViewHolder.CheckBoxListener {
    override fun onCheckedChange(option: Int, isChecked: Boolean) {
        fragment.cartViewModel?.apply {
            cartRepo.extras.put(option, isChecked)
            CartDialogTracker.trackEvent(
                "O2CartMoreInstructionsTapped",
                cartRepo.resId.toString(),
                cartRepo.getCurrentCartItemsIdsSeparatedByComma(),
                option.toString(), if (isChecked) "1" else "0",
                isPickup = isPickupFlow(cartRepo))
        }
    }
}
