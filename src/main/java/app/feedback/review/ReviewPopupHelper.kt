/*
 * Shows a non-cancelable alert built from AlertData in the write_review_popup layout, with three
 * optional callbacks wired through a private listener. AlertPopupHolder binds the data into the
 * view and reports clicks to PopupActionListener, which dismisses the dialog before forwarding
 * each click to its matching callback. After show(), the window width is set to a fraction of the
 * display width.
 */
package app.feedback.review

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.WindowManager
import app.review.submit.AlertActionListener
import app.review.submit.AlertPopupHolder
import app.util2.CommonHelpers
import com.zomato.library.garsario.R
import com.zomato.library.garsario.model.AlertData
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Shows the write-review popup.
 */
object ReviewPopupHelper {

    fun showWriteReviewPopup(
        activity: Activity,
        alertData: AlertData,
        onActionClick: ((ActionItemData) -> Unit)?,
        onPrimaryAction: (() -> Unit)?,
        onSecondaryAction: (() -> Unit)?,
    ) {
        val inflater = LayoutInflater.from(activity)
        // No parent is given because the view is handed to the dialog through setView rather than
        // attached directly.
        val view = inflater.inflate(R.layout.write_review_popup, null, false)

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)

        val alertDialog = builder.create()

        alertDialog.window?.also {
            // A transparent window lets the popup layout's own background show instead of the
            // default dialog frame.
            CommonHelpers.setWindowColor(Color.TRANSPARENT, it)
        }

        val listener = PopupActionListener(
            alertDialog,
            onActionClick,
            onPrimaryAction,
            onSecondaryAction
        )
        val holder = AlertPopupHolder(view, listener)
        // Back presses and outside touches do not close it, so in this code the dialog is
        // dismissed only through one of the three listener actions.
        alertDialog.setCancelable(false)
        holder.bindAlert(alertData)
        alertDialog.show()

        val layoutParams = WindowManager.LayoutParams()
        // Copies the current attributes so that only the width changes; for example, a 1080-pixel
        // display with a ratio of 0.8 gives 864.
        layoutParams.copyFrom(alertDialog.window?.attributes)
        layoutParams.width = (ViewUtils.getDisplayWidth() * WriteReviewFragment.dialogWidthRatio).toInt()
        alertDialog.window?.attributes = layoutParams
    }

    private class PopupActionListener(
        private val dialog: AlertDialog,
        private val onActionClick: ((ActionItemData) -> Unit)?,
        private val onPrimaryAction: (() -> Unit)?,
        private val onSecondaryAction: (() -> Unit)?,
    ) : AlertActionListener {

        /**
         * Each handler dismisses first and then runs its optional callback; a null callback just
         * closes the popup.
         */
        override fun onPrimaryClick(actionItemData: ActionItemData) {
            dialog.dismiss()
            onPrimaryAction?.invoke()
        }

        override fun onSecondaryClick(actionItemData: ActionItemData) {
            dialog.dismiss()
            onSecondaryAction?.invoke()
        }

        override fun onActionClick(actionItemData: ActionItemData) {
            dialog.dismiss()
            onActionClick?.invoke(actionItemData)
        }
    }
}
