/*
 * Applies a promo for a PromoBasedPaymentMethodRequest with a PaymentResultListener; unlike in the
 * sibling contracts, the instrument may be null.
 */
package app.payment.callback2

import android.content.Context
import app.payment.callback.PaymentResultListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

interface PromoPaymentListener {
    fun applyPromo(context: Context, request: PromoBasedPaymentMethodRequest,
                   resultListener: PaymentResultListener, instrument: PaymentInstrument?)
}
