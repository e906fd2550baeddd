/*
 * Delays a dialog button's click: after a short wait, the wrapped listener runs and then the
 * dialog is dismissed.
 */
package app.gold.cart

import android.view.View
import com.zomato.ui.lib.data.action.AlertActionData
import androidx.appcompat.app.AlertDialog

class DelayedDismissClickListener(
    private val dialog: AlertDialog,
    @Suppress("UNUSED_PARAMETER") data: AlertActionData,
    private val clickListener: View.OnClickListener?
) : View.OnClickListener {

    companion object {
        const val GOLD_DIALOG_DISMISS_DELAY_MS = 200L
    }

    override fun onClick(v: View?) {
        // With no view there is nothing to post on, so neither the listener nor the dismiss runs.
        if (v == null) {
            return
        }

        v.postDelayed({
            clickListener?.onClick(v)
            dialog.dismiss()
        }, GOLD_DIALOG_DISMISS_DELAY_MS)
    }
}
