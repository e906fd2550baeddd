/*
 * Forwards payment callbacks to the pay-bill view model: a failure shows an error overlay, a start
 * posts a loading cart button, and a selection stores and applies the chosen instrument.
 */
package app.edition.paybill.ui

import app.payment.callback.PaymentListener
import app.edition.paybill.ui.EditionPayBillViewModelImpl as PayBillViewModel2
import app.payment.model.PaymentSelection
import com.zomato.ui.lib.snippets.GenericCartButton

class PaymentSelectionListener(val host: PayBillViewModel2) : PaymentListener {
    override fun onFailure(message: String?) {
        host.showErrorOverlay(message)
    }

    override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
        host.state.extras.paymentInstrument = defaultPaymentInformation.instrument
        host.updatePaymentInstrument(defaultPaymentInformation.instrument)
    }

    override fun onStart() {
        // postValue allows this to be called off the main thread, and the new button data sets
        // only paymentLoading, leaving its other fields at their defaults.
        host.cartButtonState.postValue(GenericCartButton.CartButtonData2().apply { paymentLoading = true })
    }
}
