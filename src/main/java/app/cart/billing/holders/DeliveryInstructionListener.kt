/*
 * Declares callbacks for a tap on delivery-instruction data and for a tap on one of its actions.
 * Both arguments may be null.
 */
package app.cart.billing.holders

import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.lib.data.action.ActionItemData

interface DeliveryInstructionListener {
    fun onDeliveryInstructionClick(data: CartDeliveryInstructionData?)
    fun onDeliveryInstructionActionClick(data: CartDeliveryInstructionData?, actionData: ActionItemData?)
}
