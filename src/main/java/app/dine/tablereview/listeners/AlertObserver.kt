/*
 * Shows a dialog for each alert the view model emits. Each button's click action is sent back to
 * the view model.
 */
package app.dine.tablereview.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Dialog
 */
class AlertObserver<T>(val fragment: DineTableReviewFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // A value of any other type fails this cast with an exception.
        val alertData = t as AlertActionData
        // The dialog is shown only while the fragment is attached and its activity is still alive.
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !(it.isFinishing or it.isDestroyed) }?.let { activity ->
            DineUtils.showDineDialog(activity, alertData) { action, data ->
                // The dialog dismisses itself on a button tap; a button without an action does
                // nothing more.
                when (action) {
                    "action_pos_button_tap" -> {
                        // For example, if the positive button has no click action, the tap only
                        // dismisses the dialog.
                        data.postivedialogActionItem?.clickActionItemData?.let { fragment.viewModel?.handleActionItem(it) }
                    }
                    "action_neg_button_tap" -> {
                        // The negative button follows the same rule, using its own action.
                        data.negativedialogActionItem?.clickActionItemData?.let { fragment.viewModel?.handleActionItem(it) }
                    }
                }
            }
        }
    }
}
