package app.feed.tracking

import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import review.actions.ReviewTagBinder

/**
 * actionId is forwarded to ReviewTagBinder only on the negative button; positive just closes.
 */
class DialogActionListener(private val actionId: Int) : ZCustomAlertDialog.ClickListener {

    override fun onPositiveClick(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: ZCustomAlertDialog?) {
        // Dismiss first so the dialog is gone even if handling the action throws.
        dialog?.dismiss()
        ReviewTagBinder.deleteReview(actionId)
    }
}
