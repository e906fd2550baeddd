/*
 * Payment dialog listener whose positive button dismisses the dialog and asks the cart view model
 * to show the payment sheet. The negative button only dismisses.
 */
package app.cart.view

import android.os.Bundle
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class PaymentDialogCallbackWithBundle(
    private val fragment: LorneVioV2CartFragment,
    alertData: AlertActionData?,
    bundle: Bundle?,
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()

        fragment.cartViewModel?.showPaymentSheet()
    }

    override fun onNegativeClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
