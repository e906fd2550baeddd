/*
 * Contract for subtype payments: a Subtype holder becomes a PaymentInstrument, and that
 * instrument, not the raw Subtype, is what both param building and launch validation receive.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface SubtypeProvider {
    fun toSubtypeInstrument(subtypeHolder: Subtype): PaymentInstrument
    fun buildSubtypeParams(paymentRequest: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String>
    fun validateSubtype(
        context: Context,
        instrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): PaymentLaunchData
}
