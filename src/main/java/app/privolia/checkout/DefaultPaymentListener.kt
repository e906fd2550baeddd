/*
 * Applies the default payment selection to the checkout view model, accepting only an instrument
 * with status "1".
 */
package app.privolia.checkout

import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection

internal class DefaultPaymentListener constructor(
    private val viewModel: CheckoutViewModel,
) : PaymentListener {
    override fun onFailure(s: String?) {
        viewModel.selectedPaymentInstrument.postValue(null)
        viewModel.isItemsLoaded = true
        viewModel.updateCheckoutEnabled()
    }

    override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
        val instrument = defaultPaymentInformation.instrument
        if (instrument != null) {
            if (instrument.status == "1") {
                // setValue must run on the main thread and updates at once, while the clearing
                // branches use postValue, which applies later on the main thread. So
                // updateCheckoutEnabled below sees a new instrument at once but may still see the
                // old one after a clear.
                viewModel.selectedPaymentInstrument.value = instrument
            } else {
                viewModel.selectedPaymentInstrument.postValue(null)
            }
        } else {
            viewModel.selectedPaymentInstrument.postValue(null)
        }
        viewModel.isItemsLoaded = true
        viewModel.updateCheckoutEnabled()
    }

    override fun onStart() {}
}
