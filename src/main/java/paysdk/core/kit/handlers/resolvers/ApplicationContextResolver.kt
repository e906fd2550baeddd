/*
 * Produces per-method parameters for a payment: the base class's resolve picks a routine, and each
 * routine calls one builder on PaymentsConfig.paymentMethods. Routines for typed instruments cast
 * defaultObject to that method's class, so an instrument whose object does not match its type
 * string fails with a ClassCastException. Only the card and zero-amount builders receive a
 * Context, and they get the application context.
 */
package paysdk.core.kit.handlers.resolvers

import android.content.Context

import app.paymentflow.PaymentsConfig

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class ApplicationContextResolver(ctx: Context, private val paymentRequest: PaymentRequest, private val paymentInstrument: PaymentInstrument)
    : AbstractPaymentMethodResolver<Any?>(paymentRequest, paymentInstrument) {

    /**
     * Holding the application context rather than ctx keeps this resolver from retaining an
     * Activity.
     */
    val appContext = ctx.applicationContext

    override fun resolveWallet(): Any {
        return PaymentsConfig.paymentMethods.buildWalletParams(paymentRequest, paymentInstrument.defaultObject as ZWallet)
    }

    /**
     * Credit-covered payments use the credit handler's net banking builder, not a wallet or card
     * builder.
     */
    override fun resolveCreditsCovered(): Any {
        return PaymentsConfig.paymentMethods.creditHandler.buildNetBankingParams(paymentRequest)
    }

    override fun resolveCard(): Any {
        return PaymentsConfig.paymentMethods.buildCardParams(appContext, paymentRequest, paymentInstrument.defaultObject as ZCard)
    }

    override fun resolveNetBanking(): Any {
        return PaymentsConfig.paymentMethods.buildBankParams(paymentRequest, paymentInstrument)
    }

    /**
     * Like net banking above, this builder receives the whole instrument rather than a cast
     * defaultObject.
     */
    override fun resolveOtherMethod(): Any {
        return PaymentsConfig.paymentMethods.buildSubtypeParams(paymentRequest, paymentInstrument)
    }

    override fun resolveVelsaRen(): Any {
        return PaymentsConfig.paymentMethods.buildVelsaRenParams(paymentRequest, paymentInstrument.defaultObject as ZUPICollect)
    }

    override fun resolveUpi(): Any {
        return PaymentsConfig.paymentMethods.buildUpiParams(paymentRequest, paymentInstrument.defaultObject as ZUpi)
    }

    override fun resolvePayOnDelivery(): Any {
        return PaymentsConfig.paymentMethods.buildPayOnDeliveryParams(paymentRequest, paymentInstrument.defaultObject as ZPayOnDelivery)
    }

    override fun resolveZeroAmount(): Any {
        return PaymentsConfig.paymentMethods.zeroAmountHandler.buildInstrumentParams(appContext, paymentRequest, paymentInstrument)
    }
}
