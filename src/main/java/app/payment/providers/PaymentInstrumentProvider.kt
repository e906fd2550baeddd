/*
 * Generic contract that takes any PaymentInstrument, so one implementation can route by instrument
 * type; ZeroAmountPaymentHandler implements it, building params per type and returning launch
 * data.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentInstrumentProvider {
    fun buildInstrumentParams(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String>

    fun validateInstrument(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): PaymentLaunchData
}
