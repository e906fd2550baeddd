/*
 * Builds a non-null payment URL string from a context, a request, an instrument and an optional,
 * nullable map of HTTP parameters.
 */
package app.payment.callback2

import android.content.Context
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentParamsBuilder {
    fun buildPaymentUrl(context: Context, request: PaymentRequest, instrument: PaymentInstrument, httpParamMap: HashMap<String, String>?): String
}
