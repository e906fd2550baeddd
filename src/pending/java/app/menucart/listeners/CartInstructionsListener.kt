package app.menucart.listeners

import app.analytics.cart.CartDialogTracker
import app.cart.billing.holders.CheckBoxViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import f.j.b.f.h.a.um

/**
 * Stores each extra instruction checkbox state and tracks the tap.
 */
class CartInstructionsListener(private val fragment: CartFragment) : CheckBoxViewHolder.CheckBoxListener {
    override fun onCheckedChange(option: Int, isChecked: Boolean) {
        fragment.cartViewModel?.apply {
            // The option number is the key, so re-toggling an option overwrites its previous
            // state.
            cartRepo.extras.put(option, isChecked)
            CartDialogTracker.trackCartFragmentEvents(
                "O2CartMoreInstructionsTapped",
                cartRepo.resId.toString(),
                um.j1(cartRepo, null, 1, null).toString(),
                cartRepo.trackingId,
                option.toString(), if (isChecked) "1" else "0",
                extraTrackingParams = getExtraTrackingParams(cartRepo))
        }
    }
}
