/*
 * Handles a takeaway alert button click by its click action type. "proceed_to_cart" turns off the
 * communicator's loading state. "switch_flow" maps the switch flow type to an order type and
 * reports the flow change to the view model. Other types do nothing.
 */
package com.library.zomato.ordering.menucart.views

import app.order.core.menu.utils.OrderTypeUtils
import com.library.zomato.ordering.data.SwitchFlowData
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.button.ButtonData

class MenuFragmentShowTakeawayAlertInlinedLetLambda1(private val fragment: MenuFragment, val alertData: AlertData?) :
    Function1<ButtonData?, Unit> {
    override fun invoke(buttonData: ButtonData?) {
        // A null button or click action ends the handling here.
        val clickAction = buttonData?.clickAction ?: return
        if (clickAction.actionType == "proceed_to_cart") {
            fragment.communicator.setLoading(false)
        } else if (clickAction.actionType == "switch_flow") {
            // Any other payload becomes null, and getOrderType then receives null.
            val actionData = clickAction.actionData as? SwitchFlowData
            val type: OrderType? = OrderTypeUtils.getOrderType(actionData?.switchFlowType)
            if (type != null) {
                fragment.menuViewModel?.onOrderFlowChanged(type)
            }
        }
    }
}
