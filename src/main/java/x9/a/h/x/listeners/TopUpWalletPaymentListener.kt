/*
 * Passes payment-selection events into the top-up view model. On start, the screen shows amount
 * entry. A selection switches to processing first, then either applies the chosen instrument or
 * records that none exists. A failure sets screen state 2.
 */
package x9.a.h.x.listeners

import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

class TopUpWalletPaymentListener(private val activity: TopUpWalletActivity) : PaymentListener {

    override fun onStart() {
        activity.viewModel.showAmountEntry()
    }

    override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
        activity.viewModel.showPaymentProcessing()
        val instrument = defaultPaymentInformation.instrument
        if (instrument != null) {
            activity.viewModel.selectPaymentInstrument(instrument)
        } else {
            activity.viewModel.hasPaymentInstrument.setValue(false)
            activity.viewModel.submitButtonState.value = SubmitButtonState.ADD_PAYMENT_METHOD
        }
    }

    override fun onFailure(message: String?) {
        // The view model's own helpers only set states 1 and 3, so state 2 is written directly
        // here.
        activity.viewModel.screenState.value = 2
    }
}
