/*
 * Single-method contract that starts a default payment from a DefaultPaymentMethodRequest with a
 * PaymentListener; all arguments are non-null.
 */
package app.payment.callback2

import android.content.Context
import app.payment.callback.PaymentListener
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

interface PaymentMethodListener {
    fun startDefaultPayment(paymentlistener: PaymentListener, request: DefaultPaymentMethodRequest, context: Context)
}
