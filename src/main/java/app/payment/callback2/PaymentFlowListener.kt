/*
 * Two entry points that start a payment flow from a context, a request and an instrument; they
 * differ in listener type and in an extra method request.
 */
package app.payment.callback2

import android.content.Context
import app.payment.callback.PaymentActionListener
import app.payment.callback.PaymentCompleteListener
import java.util.HashMap
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentFlowListener {
    /**
     * Plain variant that takes a PaymentCompleteListener; httpParams may be null.
     */
    fun startFlow(context: Context, request: PaymentRequest, instrument: PaymentInstrument,
                  resultListener: PaymentCompleteListener, httpParams: HashMap<String, String>?)

    /**
     * Adds a non-null PaymentMethodRequest and takes a PaymentActionListener instead of a
     * PaymentCompleteListener.
     */
    fun startFlowWithMethod(context: Context, request: PaymentRequest, instrument: PaymentInstrument,
                  resultListener: PaymentActionListener, httpParams: HashMap<String, String>?, methodRequest: PaymentMethodRequest)
}
