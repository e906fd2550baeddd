package app.ui.callbacks

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Data that carries the action to run when its view is clicked; null means no action.
 */
interface ClickActionProvider {
    val clickAction: ActionItemData?
}
