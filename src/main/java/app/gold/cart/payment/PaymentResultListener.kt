/*
 * Receives the payment kit's selection callbacks for the cart page. A chosen instrument is stored
 * in the view model's cart state, page_success is tracked only for the first selection, and the
 * page moves to code 300. A failure moves the page to code 400 with the message.
 */
package app.gold.cart.payment

import com.application.zomato.gold.newgold.cart.models.CyraTixData

import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection

class PaymentResultListener(private val viewModel: CyraTixViewModel, private val cartData: CyraTixData) : PaymentListener {
    override fun onPaymentSelected(selectedPayment: PaymentSelection) {
        // A selection without an instrument keeps the previous one but still moves the page to
        // 300.
        selectedPayment.instrument?.let {
            viewModel.cartData.paymentInstrument = selectedPayment.instrument
        }
        if (viewModel.isInitialPayment) {
            viewModel.trackPageSuccess(
                trackingDataHolder = cartData.response,
                paymentMethodType = viewModel.cartData.paymentInstrument?.paymentMethodType ?: ""
            )
            viewModel.isInitialPayment = false
        }
        CyraTixViewModel.showError(viewModel, 300)
    }

    override fun onFailure(msg: String?) {
        CyraTixViewModel.showError(viewModel, 400, msg ?: "")
    }

    override fun onStart() {}
}
