/*
 * Declares what promo code needs from a payment backend: reading an instrument from an Intent, a
 * suspendable automatic flow and an auto-select flag.
 */
package app.promo.payment

import android.content.Context
import android.content.Intent
import app.payment.callback.PaymentResultListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface PaymentHandler {
    fun extractPaymentInstrument(data: Intent): PaymentInstrument?
    suspend fun startAutoPaymentFlow(context: Context, paymentId: String, listener: PaymentResultListener)
    fun isAutoSelectEnabled(): Boolean
}
