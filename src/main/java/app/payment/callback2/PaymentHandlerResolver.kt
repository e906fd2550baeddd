/*
 * Single-method contract that maps a context, a payment request and an instrument to a non-null
 * PaymentLaunchData.
 */
package app.payment.callback2

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentHandlerResolver {
    fun resolveHandler(context: Context, request: PaymentRequest, instrument: PaymentInstrument): PaymentLaunchData
}
