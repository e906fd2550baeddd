/*
 * Shows a dialog saying that a payment method is not applicable, built from the emitted data with
 * a payment dialog listener attached.
 */
package app.menucart.listeners

import android.text.TextUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.views.CartFragment
import app.utils.ResourceHelper
import dialog.listeners.ZCustomDialog
import androidx.lifecycle.Observer

class PaymentNotApplicableObserver<T>(private val fragment: CartFragment) : Observer<CartPaymentMethodNotApplicableDialogData> {
    override fun onChanged(data: CartPaymentMethodNotApplicableDialogData) {
        val dialog = ZCustomDialog.Builder(fragment.activity)
        dialog.messageText = data.message
        // A null or empty label falls back to the localized OK string.
        dialog.positiveText = data.positiveButtonText.takeIf {it?.isNotEmpty() == true} ?: ResourceHelper.getString2(R.string.ok)
        dialog.listener = PaymentDialogListener(fragment, data)

        // The title and negative button are set only when present, so empty values leave the
        // builder's defaults.
        if (!TextUtils.isEmpty(data.title)) {
            dialog.titleText = data.title
        }

        if (!TextUtils.isEmpty(data.negativeButtonText)) {
            dialog.negativeText = data.negativeButtonText
        }

        // Whether the dialog can be cancelled follows the data's dimissable flag, and it is
        // applied to what show returns.
        dialog.show().setCancelable(data.dimissable)

    }
}
