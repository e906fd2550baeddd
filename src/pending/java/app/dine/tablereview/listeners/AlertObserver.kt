package app.dine.tablereview.listeners

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Dialog
 */
class AlertObserver<T>(private val fragment: DineTableReviewFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val alertData = t as AlertActionData
        // Skips the dialog when the fragment is detached or its activity is finishing or
        // destroyed, where showing it would fail.
        fragment.takeIf { it.isAdded }?.activity?.takeIf { !(it.isFinishing or it.isDestroyed) }?.let { activity ->
            DineUtils.showDineDialog(activity, alertData) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The dialog stays open when a button has no action; it is dismissed only
                        // before an action is handled.
                        alertData.firstButtonAction?.let { dialog?.dismiss(); fragment.viewModel?.handleActionItem(it) }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        alertData.secondButtonAction?.let { dialog?.dismiss(); fragment.viewModel?.handleActionItem(it) }
                    }
                }
            }
        }
    }
}
