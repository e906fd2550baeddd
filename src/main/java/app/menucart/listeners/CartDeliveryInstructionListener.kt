/*
 * Forwards delivery-instruction taps in the cart to the cart view model as action items.
 */
package app.menucart.listeners

import app.cart.billing.holders.DeliveryInstructionListener
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class CartDeliveryInstructionListener(val fragment: CartFragment) : DeliveryInstructionListener {
    override fun onDeliveryInstructionClick(data: CartDeliveryInstructionData?) {
        // A null data, a null click action or a missing view model turns the tap into a no-op.
        data?.clickAction?.let { fragment.cartViewModel?.handleActionItem(it) }
    }

    override fun onDeliveryInstructionActionClick(data: CartDeliveryInstructionData?, actionData: ActionItemData?) {
        // The action button sends its own action data, not the instruction's click action; a null
        // action is dropped.
        if (actionData != null) {
            fragment.cartViewModel?.handleActionItem(actionData)
        }
    }
}
