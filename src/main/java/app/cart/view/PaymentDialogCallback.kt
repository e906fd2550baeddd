/*
 * Handles the payment dialog's positive button by dismissing the dialog. It then opens the payment
 * data's deeplink when shouldUseDeeplink is 1 and the activity is still usable. Finally it
 * notifies the listener, if set, that the cart was refreshed, whether or not a deeplink opened.
 * The negative button does nothing.
 */
package app.cart.view

import app.common.ActivityUtils
import app.restaurant.actioncards.ZPayData
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import dialog.listeners.ZCustomDialog

class PaymentDialogCallback(
    private val fragment: LorneVioV2CartFragment,
    message: String?,
    private val paymentData: ZPayData?,
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(dialog: ZCustomDialog?) {
        dialog?.dismiss()

        @Suppress("DEPRECATION")
        fragment.run {
            // A null paymentData skips straight to the refresh notification.
            paymentData?.let { thisPaymentData ->
                if(thisPaymentData.shouldUseDeeplink == 1 && isAdded) {
                    activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }?.let {
                        ActivityUtils.openDeeplink(
                            it,
                            thisPaymentData.deeplink,
                            null
                        )
                    }
                }
            }

            listener?.onCartRefreshed()
        }
    }

    override fun onNegativeClicked(dialog: ZCustomDialog?) {
    }
}
