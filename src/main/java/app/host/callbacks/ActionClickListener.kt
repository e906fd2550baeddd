package app.host.callbacks

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * An interface for handling action item click events.
 */
interface ActionClickListener {
    /**
     * Called with the action data of the clicked action item.
     */
    fun onActionItemClicked2(actionItemData: ActionItemData)
}
