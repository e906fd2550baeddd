/*
 * Turns stepper button events on a cart row into item quantity changes and cart listener
 * callbacks, using the holder's current adapter position. Add and remove act only when the item's
 * canAddToCart() is true. Otherwise, or when the stepper reaches its maximum, the listener gets
 * the quantity and the popup title and subtitle instead.
 */
package app.cart.viewholder

import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem
import com.zomato.ui.lib.molecules.ZStepper

class QuantityStepperListener(private val holder: CartItemViewHolder, private val item: ICartRvItem) : ZStepper.StepperInterface {

    override fun onRemoveClicked() {
        if (item.canAddToCart()) {
            item.reduceOne()
            holder.getCartListener().onQuantityDecreased(item, holder.adapterPosition)
        }
    }

    override fun onAddClicked() {
        if (item.canAddToCart()) {
            item.addOne()
            holder.getCartListener().onQuantityIncreased(item, holder.adapterPosition)
        } else {
            holder.getCartListener().onAddonSelected(item.getQuantity(), item.getPopUpTitle(), item.getPopUpSubtitle())
        }
    }

    override fun onMaxCountReached() {
        holder.getCartListener().onAddonSelected(item.getQuantity(), item.getPopUpTitle(), item.getPopUpSubtitle())
    }
}
