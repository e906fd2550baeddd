package app.feed.tracking

import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import review.actions.ReviewTagBinder

/**
 * actionId is forwarded to ReviewTagBinder only on the positive (delete) button; negative just closes.
 */
class DialogActionListener(private val actionId: Int) : ZCustomAlertDialog.ClickListener {

    override fun onPositiveClick(dialog: ZCustomAlertDialog?) {
        // Dismiss first so the dialog is gone even if handling the action throws.
        dialog?.dismiss()
        ReviewTagBinder.deleteReview(actionId)
    }

    override fun onNegativeClick(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
    }
}
