/*
 * Feeds the payment SDK's setup events into DineSuborderCartPaymentHelperImpl and ends a suspended
 * Boolean wait. A start marks the helper as processing and refreshes the button. A selection
 * stores the credits flag and any instrument, clears processing, refreshes and resumes with true.
 * A failure clears processing, drops the SDK and resumes with false without refreshing.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPaymentHelperImpl
import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PaymentHelperCallback(val resultContinuation: Continuation<Boolean>, val helper: DineSuborderCartPaymentHelperImpl) : PaymentListener {
    override fun onStart() {
        helper.isProcessing = true
        helper.refreshButtonState()
    }

    override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
        helper.showCancelOption = defaultPaymentInformation.useCredits
        helper.isProcessing = false
        helper.isDismissed = true
        // A null instrument keeps whatever instrument the helper already holds.
        defaultPaymentInformation.instrument?.let { helper.paymentInstrument = it }
        helper.refreshButtonState()
        resultContinuation.resume(true)
    }

    override fun onFailure(error: String?) {
        helper.isProcessing = false
        helper.paymentSdk = null
        resultContinuation.resume(false)
    }
}
