/*
 * Bridges payment listener callbacks into a suspended coroutine and the payment helper's flags.
 * onStart marks the payment pending and refreshes the cart button. onFailure clears the pending
 * flag, drops the SDK and resumes with false. onPaymentSelected stores credits use as cancel
 * permission, marks the helper ready, refreshes the button and resumes with true.
 */
package app.dine.state

import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartPaymentHelperImpl
import kotlin.coroutines.Continuation

class DefaultPaymentCallback(val continuation: Continuation<Boolean?>, val paymentHelper: DineCheckoutCartPaymentHelperImpl) : PaymentListener {
    override fun onStart() {
        paymentHelper.isPaymentPending = true
        paymentHelper.updateCartButton()
    }

    override fun onFailure(message: String?) {
        paymentHelper.isPaymentPending = false
        paymentHelper.paymentSdk = null
        continuation.resumeWith(Result.success(false))

    }

    override fun onPaymentSelected(selection: PaymentSelection) {
        paymentHelper.isCancelAllowed = selection.useCredits
        paymentHelper.isPaymentPending = false
        paymentHelper.isReady = true
        // A null instrument leaves the previously selected instrument in place.
        selection.instrument?.let {
            paymentHelper.selectedInstrument = it
        }
        paymentHelper.updateCartButton()
        continuation.resumeWith(Result.success(true))
    }
}
