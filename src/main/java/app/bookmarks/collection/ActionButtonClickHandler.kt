/*
 * Handles a press on an action card's button by passing the card's action data and the activity to
 * um.p3, then dismissing the current floating toast.
 */
package app.bookmarks.collection

import android.app.Activity
import app.toast.ActionCardViewHolder
import app.toast.FloatingToastDialog
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

class ActionButtonClickHandler(private val activity: Activity) : ActionCardViewHolder.ActionHandler {

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        um.p3(actionItemData, activity)
        FloatingToastDialog.dismissCurrent()
    }

}
