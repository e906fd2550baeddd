/*
 * Contract for pay-on-delivery: it converts a ZPayOnDelivery into a PaymentInstrument, builds
 * string params from the request and that same object, and returns PaymentLaunchData that the flow
 * uses to decide whether to proceed.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

interface PayOnDeliveryProvider {
    fun toPayOnDeliveryInstrument(payOnDelivery: ZPayOnDelivery): PaymentInstrument
    fun buildPayOnDeliveryParams(paymentRequest: PaymentRequest, payOnDelivery: ZPayOnDelivery): HashMap<String, String>
    fun validatePayOnDelivery(
        context: Context,
        payOnDelivery: ZPayOnDelivery,
        paymentRequest: PaymentRequest
    ): PaymentLaunchData
}
