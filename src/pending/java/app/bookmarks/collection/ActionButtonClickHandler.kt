package app.bookmarks.collection

import android.app.Activity
import app.actions.handleActionItemData
import app.toast.ActionCardViewHolder
import app.toast.FloatingToastDialog
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Handles a tapped button on an action card in a floating toast.
 */
class ActionButtonClickHandler(private val activity: Activity) : ActionCardViewHolder.ActionHandler {

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // The action runs first and the toast is dismissed afterwards, so the action still runs
        // while the toast is showing.
        handleActionItemData(activity, actionItemData)
        FloatingToastDialog.dismissCurrent()
    }

}
