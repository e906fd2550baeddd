/*
 * Adds a titled message with button text and a loading toggle, optionally full screen, to the
 * payment contracts.
 */
package app.galvotro.cart.ui

import app.cart.checkout.payment.PaymentView
import app.payments.upi.PaymentMethodCallback

interface CartViewContract : PaymentMethodCallback, PaymentView {
    fun showMessage(title: String?, message: String?, btnText: String, cta: Boolean)

    fun setLoading(isLoading: Boolean, isFullScreen: Boolean)
}
