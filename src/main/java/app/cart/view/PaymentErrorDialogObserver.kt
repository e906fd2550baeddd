/*
 * Shows a dialog that cannot be cancelled from a pair of payment data and an error message. It has
 * a single save-labelled positive button whose callback receives both values.
 */
package app.cart.view

import androidx.lifecycle.Observer
import app.restaurant.actioncards.ZPayData
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import dialog.listeners.ZCustomDialog.Builder as ZCustomDialogBuilder

class PaymentErrorDialogObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as Pair<*, *>
        cartFragment.apply {
            val paymentData = data.first as ZPayData?
            val errorMessage = data.second as String?
            val context = this@apply.context
            // With no context the dialog is skipped; whether the activity is finishing or
            // destroyed is not checked here.
            if (context != null) ZCustomDialogBuilder(context).apply {
                this.messageText = errorMessage
                this.setPositiveButton(R.string.lornevio_success_dialog_save)
                this.listener = PaymentDialogCallback(cartFragment, errorMessage, paymentData)
            }.show().apply { setCancelable(false) }
        }
    }
}
