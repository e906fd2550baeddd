/*
 * Bridges PaymentListener callbacks to a suspended coroutine: each callback updates state on
 * BasePaymentHelperImpl, and the selection and failure callbacks resume the continuation with true
 * or false, so the waiting caller learns whether a payment method was picked.
 */
package com.library.zomato.ordering.basePaymentHelper

import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PaymentSdkCallback(
    private val continuation: Continuation<Boolean>,
    private val impl: BasePaymentHelperImpl
) : PaymentListener {

    /**
     * onStart never resumes, so the caller stays suspended until a selection or a failure arrives.
     */
    override fun onStart() {
        impl.isRetryState = true
        impl.updateCartButton()
    }

    override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
        impl.showCancelOption = defaultPaymentInformation.useCredits
        impl.isRetryState = false
        impl.isLoaded = true
        defaultPaymentInformation.instrument?.let { impl.selectedInstrument = it }
        impl.creditsInfo = defaultPaymentInformation.creditsInfo
        impl.updateCartButton()
        // A Continuation may be resumed only once, so only one of these two callbacks can complete
        // the wait.
        continuation.resume(true)
    }

    override fun onFailure(message: String?) {
        impl.isRetryState = false
        impl.paymentSdk = null
        impl.onPaymentError(message)
        continuation.resume(false)
    }
}
