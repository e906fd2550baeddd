/*
 * Contract for UPI: a ZUpi is converted to an instrument, and the same ZUpi, together with the
 * request, feeds param building and launch validation.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface UpiProvider {
    fun toUpiInstrument(zUpi: ZUpi): PaymentInstrument
    fun buildUpiParams(paymentRequest: PaymentRequest, zUpi: ZUpi): HashMap<String, String>
    fun validateUpi(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): PaymentLaunchData
}
