/*
 * Acts as a single object that satisfies five payment interfaces by forwarding each call,
 * unchanged, to the handler supplied for that interface. It holds no state beyond those five
 * constructor references and adds no checks, ordering or error handling, so every result,
 * exception and callback comes straight from the chosen handler. Callers can pass it wherever any
 * of the five interfaces is needed while the work stays split across separate handlers, and the
 * same object may be passed for several of the parameters.
 */
package paysdk.core.kit.handlers

import android.content.Context

import app.payment.callback.PaymentActionListener
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentListener
import app.payment.callback.PaymentResultListener
import app.payment.callback2.PaymentFlowListener
import app.payment.callback2.PaymentHandlerResolver
import app.payment.callback2.PaymentMethodListener
import app.payment.callback2.PaymentParamsBuilder
import app.payment.callback2.PromoPaymentListener
import app.paymentflow.PaymentLaunchData

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

/**
 * Each constructor parameter is a public property, so callers can also reach a specific handler
 * directly and bypass the forwarding methods.
 */
class PaymentHandlerDelegate(val defaultPaymentMethodHandler: PaymentMethodListener,
                             val processPaymentHandler: PaymentFlowListener,
                             val paymentInformationHandler: PaymentParamsBuilder,
                             val eligibilityForPaymentHandler: PaymentHandlerResolver,
                             val promoBasedPaymentMethodHandler: PromoPaymentListener)
    : PaymentMethodListener, PaymentFlowListener, PaymentParamsBuilder, PaymentHandlerResolver, PromoPaymentListener {

    override fun startDefaultPayment(callback: PaymentListener, defaultPaymentMethodRequest: DefaultPaymentMethodRequest, context: Context) {
        defaultPaymentMethodHandler.startDefaultPayment(callback, defaultPaymentMethodRequest, context)
    }

    /**
     * Returns the handler's PaymentLaunchData as is, without inspecting or caching it.
     */
    override fun resolveHandler(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): PaymentLaunchData {
        return eligibilityForPaymentHandler.resolveHandler(context, paymentRequest, paymentInstrument)
    }

    override fun startFlow(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, makePaymentListener: PaymentCompleteListener, extras: HashMap<String, String>?) {
        processPaymentHandler.startFlow(context, paymentRequest, paymentInstrument, makePaymentListener, extras)
    }

    /**
     * Routes to the same processPaymentHandler as startFlow and differs only by the extra method
     * request and the PaymentActionListener type.
     */
    override fun startFlowWithMethod(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, makePaymentListener: PaymentActionListener, extras: HashMap<String, String>?, paymentMethodRequest: PaymentMethodRequest) {
        processPaymentHandler.startFlowWithMethod(context, paymentRequest, paymentInstrument, makePaymentListener, extras, paymentMethodRequest)
    }

    /**
     * The extras map may be null and is handed to the handler exactly as received.
     */
    override fun buildPaymentUrl(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, extras: HashMap<String, String>?): String {
        return paymentInformationHandler.buildPaymentUrl(context, paymentRequest, paymentInstrument, extras)
    }

    override fun applyPromo(context: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, listener: PaymentResultListener, instrument: PaymentInstrument?) {
        promoBasedPaymentMethodHandler.applyPromo(context, promoBasedPaymentMethodRequest, listener, instrument)
    }
}
