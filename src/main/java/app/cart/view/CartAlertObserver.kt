/*
 * Turns an alert payload into a custom dialog on the cart fragment, or shows the payment sheet
 * instead. The title and message decide which branch runs. The dialog's button labels fall back to
 * string resources when the payload's action texts are empty. Clicks go to a bundle-aware payment
 * callback that receives the same bundle the dialog gets as its arguments.
 */
package app.cart.view

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog.Builder as ZCustomDialogBuilder

class CartAlertObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as AlertActionData
        cartFragment.apply {
            val title = data.title
            val message = data.message
            // Both title and message must be non-empty; if either is missing, no dialog is built
            // and the payment sheet opens instead.
            if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {
                val dataBundle = Bundle()
                val context = this@apply.activity
                // When the fragment is detached or the activity is going away, nothing is shown,
                // and the payment sheet is not opened either.
                if (this@apply.isAdded && context != null && !context.isFinishing && !context.isDestroyed) {
                    ZCustomDialogBuilder(this@apply.requireContext()).apply {
                        this.titleText = data.title
                        this.messageText = data.message
                        this.positiveText = if (TextUtils.isEmpty(data.postivedialogActionItem?.text)) {
                            ResourceHelper.getString(R.string.lornevio_success_dialog_save)
                        } else {
                            data.postivedialogActionItem?.text
                        }
                        this.negativeText = if (TextUtils.isEmpty(data.negativedialogActionItem?.text)) {
                            ResourceHelper.getString(R.string.lornevio_cancel)
                        } else {
                            data.negativedialogActionItem?.text
                        }
                        this.listener = PaymentDialogCallbackWithBundle(cartFragment, data, dataBundle)
                        data.image?.takeIf { !TextUtils.isEmpty(it) }?.let {
                            this.imageUrl = data.image
                            dataBundle.putBoolean("layout_image", true)
                        }
                        this.args = dataBundle
                    }.show().apply { setCancelable(true) }
                }
            } else {
                cartViewModel?.showPaymentSheet()
            }
        }
    }
}
