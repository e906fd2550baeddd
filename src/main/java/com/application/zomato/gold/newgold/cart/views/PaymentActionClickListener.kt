package com.application.zomato.gold.newgold.cart.views

import android.view.View

class PaymentActionClickListener(
    val clickHandler: Int,
    val viewInteractor: Any
) : View.OnClickListener {

    /*
    * clickHandler denotes the type of operation to be performed for onClick
    * 0 : retrying the payment with the selected payment instrument
    * 1 : starting the payment flow again
    * */
    override fun onClick(v: View?) {
        // The interactor passed in must be a CyraTixFragment; any other type throws
        // ClassCastException on click.
        val view = viewInteractor as CyraTixFragment
        // Only 0 (retry with the selected instrument) and 1 (restart the payment flow) are
        // accepted; any other value throws.
        when (clickHandler) {
            0 -> {
                view.getCartViewModel().apply {

                    // Missing payment instrument fields are tracked as empty strings.
                    val paymentMethodId = view.getCartViewModel()?.cartData?.paymentInstrument?.paymentMethodId ?: ""

                    val paymentMethodType = view.getCartViewModel()?.cartData?.paymentInstrument?.paymentMethodType ?: ""

                    fireTrackInitiatePaymentRetryEvent(paymentMethodId, paymentMethodType)
                }
                view.retryPayment()
            }
            1 -> {
                // The error screen is shown before the payment flow restarts.
                view.getCartViewModel().showError(300)
                view.getCartViewModel().startPaymentFlow()
            }
            else -> throw NullPointerException()
        }
    }
}
