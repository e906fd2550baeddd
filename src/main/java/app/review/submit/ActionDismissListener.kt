/*
 * Hands every snackbar action, whether submit, cancel or discard, to the fragment's shared action
 * handler and then dismisses the dialog, so all three buttons end the same way.
 */
package app.review.submit

import android.app.AlertDialog
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.data.action.ActionItemData

class ActionDismissListener (val fragment: WriteReviewFragment, val dialog: AlertDialog) : OfferSnackbarActionListener {
    override fun onSubmit(data: ActionItemData?) {
        // The handler runs while the dialog is still showing; dismissal comes only after it
        // returns.
        WriteReviewFragment.handleActionItem(fragment, data)
        dialog.dismiss()
    }

    override fun onCancel(data: ActionItemData?) {
        WriteReviewFragment.handleActionItem(fragment, data)
        dialog.dismiss()
    }

    override fun onDiscard(data: ActionItemData?) {
        WriteReviewFragment.handleActionItem(fragment, data)
        dialog.dismiss()
    }
}
