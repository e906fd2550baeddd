/*
 * Picks the launch data for a payment by handing the context, request and instrument to
 * ContextualPaymentMethodResolver.
 */
package payment.flow

import android.content.Context
import app.payment.callback2.PaymentHandlerResolver
import app.paymentflow.PaymentLaunchData
import paysdk.core.kit.handlers.resolvers.ContextualPaymentMethodResolver
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentCreator : PaymentHandlerResolver {
    override fun resolveHandler(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): PaymentLaunchData {
        val resolver = ContextualPaymentMethodResolver(context, paymentRequest, paymentInstrument)
        // The as-cast throws if resolve returns anything other than a PaymentLaunchData, including
        // null.
        return resolver.resolve() as PaymentLaunchData
    }
}
