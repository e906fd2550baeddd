/*
 * Forwards each action item, including null ones, to the top fragment's delivery view, and skips
 * it when that view is absent.
 */
package app.crystal.listeners

import app.map.listener.ActionItemListener
import com.library.zomato.ordering.crystalrevolution.view.CrystalTopFragment
import com.zomato.ui.lib.data.action.ActionItemData

class TopActionListener(private val fragment: CrystalTopFragment) : ActionItemListener {

    override fun onAction(actionData: ActionItemData?) {
        fragment.deliveryView?.performAction(actionData)
    }
}
