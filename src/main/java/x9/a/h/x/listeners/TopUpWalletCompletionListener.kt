/*
 * Connects payment-completion callbacks to the top-up screen. On start, the screen returns to
 * amount entry. When a payment finishes, the view model either completes the recharge for the
 * activity's order id or the returned intent is launched with request code 3.
 */
package x9.a.h.x.listeners

import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

class TopUpWalletCompletionListener(private val activity: TopUpWalletActivity) :
    PaymentCompleteListener {

    override fun onStart() {
        activity.viewModel.showAmountEntry()
    }

    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
        // Ordinal 2 hands back an intent to start; 0, 1 and 3 go on to complete the recharge
        when (paymentCompletedInfo.status.ordinal) {
            0, 1, 3 ->
                activity.viewModel.completeRecharge(activity.orderId)
            2 ->
                activity.startActivityForResult(
                    paymentCompletedInfo.intent!!,
                    3
                )
        }
    }
}
