/*
 * Click listener for a contact row's right button. It first passes the tracking handler, when one
 * exists, together with the item's right button to um.X3. It then routes the button's action to
 * the adapter's Interaction.
 */
package obrira.view.contacts

import android.view.View
import app.core.state.AppBridgeHolder
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

internal class ActionClickListener(
    private val clickAction: ActionItemData,
    private val itemView: View,
    private val adapter: ContactSectionAdapter,
    private val item: ContactSectionItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppBridgeHolder.bridge?.trackingHandler?.also {
            um.X3(
                it,
                item.rightButton
            )
        }
        val actionData = clickAction.actionData
        // The type check wins: VerifyPrimaryNumberActionData goes to onActionRequested whatever
        // its actionType. Otherwise only actionType "delete_secondary_contact" calls
        // onDeleteContact, and any other action does nothing.
        when {
            actionData is VerifyPrimaryNumberActionData -> {
                adapter.interaction.onActionRequested(actionData)
            }
            clickAction.actionType == "delete_secondary_contact" && itemView != null -> {
                adapter.interaction.onDeleteContact(item)
            }
        }
    }
}
