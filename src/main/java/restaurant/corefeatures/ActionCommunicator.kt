/*
 * Receives the action item behind a tapped view; the item may be null.
 */
package restaurant.corefeatures

import com.zomato.ui.lib.data.action.ActionItemData

interface ActionCommunicator {
    fun onActionClicked(action: ActionItemData?)
}
