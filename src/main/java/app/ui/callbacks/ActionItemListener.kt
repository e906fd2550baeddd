package app.ui.callbacks

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Told when one of a card's two action buttons is tapped, with that button's click action.
 */
interface ActionItemListener {
    fun onActionItem1Clicked(actionItem: ActionItemData?)
    fun onActionItem2Clicked(actionItem: ActionItemData?)
}
