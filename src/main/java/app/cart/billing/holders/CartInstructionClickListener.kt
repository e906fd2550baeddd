/*
 * Sends a click on a delivery instruction action to the instruction view's interaction, together
 * with the instruction data and the clicked action; when that interaction is null the click has no
 * effect.
 */
package app.cart.billing.holders

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData

class CartInstructionClickListener (
    val actionData: ActionItemData,
    button: ZButton,
    val actionHandler: CartDeliveryInstructionView,
    context: Context,
    radius: Int?,
    bgColor: IconData?,
    val instructionData: CartDeliveryInstructionData,
    errorContainer: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View) {
        actionHandler.interaction?.onDeliveryInstructionActionClick(instructionData, actionData)
    }
}
