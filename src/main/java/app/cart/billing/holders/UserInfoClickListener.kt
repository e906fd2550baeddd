package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.zomato.ui.lib.data.action.ActionItemData
import app.core.state.AppBridgeHolder
import f.j.b.f.h.a.um

class UserInfoClickListener(
        val actionItem: ActionItemData,
    val holder: CartPersonalDetailsViewHolder,
    val cartUserData: CartUserInfoData) : View.OnClickListener {

    /**
     * Tracking always uses cartUserData.rightButton, whatever the action type, and fires before
     * dispatch.
     */
    override fun onClick(view: View?) {
        AppBridgeHolder.bridge?.trackingHandler?.also { um.X3(it, cartUserData.rightButton) }
        // Unknown action types are tracked but otherwise do nothing. Verifying the primary number
        // edits the phone; the order-for-someone-else button removes that contact.
        when (actionItem.actionType) {
            "verify_primary_number" -> {
                holder.listener.onEdit()
            }
            "order_for_someone_else" -> {
                holder.listener.onDelete()
            }
        }
    }
}
