/*
 * Handles a button click on an action card by passing the clicked action item and the held
 * activity to n7.b0.a.A0, then dismissing the current floating toast.
 */
package bookmarks.collection.curator

import app.toast.ActionCardViewHolder
import app.toast.FloatingToastDialog
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.data.action.ActionItemData

class ActivityActionHandler(private val weakActivity: FragmentActivity): ActionCardViewHolder.ActionHandler {
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        n7.b0.a.A0(weakActivity, actionItemData)
        FloatingToastDialog.dismissCurrent()
    }
}
