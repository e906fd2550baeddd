/*
 * Resolves a payment by letting the base class's resolve choose a routine; each routine calls the
 * validate method of a per-method handler from PaymentsConfig.paymentMethods and returns its
 * result. Unlike ApplicationContextResolver, it keeps and passes the given context itself, and its
 * handlers take the context first and the request last. Typed routines cast defaultObject, so that
 * object must match the instrument's method type.
 */
package paysdk.core.kit.handlers.resolvers

import android.content.Context

import app.paymentflow.PaymentsConfig

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * All three constructor parameters are public properties, and the context is retained for this
 * object's lifetime.
 */
class ContextualPaymentMethodResolver(
        val context: Context,
        val paymentRequest: PaymentRequest,
        val paymentInstrument: PaymentInstrument
) : AbstractPaymentMethodResolver<Any?>(paymentRequest, paymentInstrument) {

    override fun resolveWallet(): Any {
        return PaymentsConfig.paymentMethods.walletHandler.validateWallet(context, paymentInstrument.defaultObject as ZWallet, paymentRequest)
    }

    override fun resolveCreditsCovered(): Any {
        return PaymentsConfig.paymentMethods.creditHandler.validateNetBanking(context, paymentRequest)
    }

    override fun resolveCard(): Any {
        return PaymentsConfig.paymentMethods.cardHandler.validateCard(context, paymentInstrument.defaultObject as ZCard, paymentRequest)
    }

    /**
     * Both netbanking and bank_transfer land here, so either instrument type needs a ZBank default
     * object.
     */
    override fun resolveNetBanking(): Any {
        return PaymentsConfig.paymentMethods.bankHandler.validateBank(context, paymentInstrument.defaultObject as ZBank, paymentRequest)
    }

    /**
     * Other supported methods and zero-amount payments hand over the whole instrument instead of a
     * cast object.
     */
    override fun resolveOtherMethod(): Any {
        return PaymentsConfig.paymentMethods.genericHandler.validateSubtype(context, paymentInstrument, paymentRequest)
    }

    override fun resolveVelsaRen(): Any {
        return PaymentsConfig.paymentMethods.velsaRenHandler.validateVelsaRen(context, paymentInstrument.defaultObject as ZUPICollect, paymentRequest)
    }

    override fun resolveUpi(): Any {
        return PaymentsConfig.paymentMethods.upiHandler.validateUpi(context, paymentInstrument.defaultObject as ZUpi, paymentRequest)
    }

    override fun resolvePayOnDelivery(): Any {
        return PaymentsConfig.paymentMethods.payOnDeliveryHandler.validatePayOnDelivery(context, paymentInstrument.defaultObject as ZPayOnDelivery, paymentRequest)
    }

    override fun resolveZeroAmount(): Any {
        return PaymentsConfig.paymentMethods.zeroAmountHandler.validateInstrument(context, paymentInstrument, paymentRequest)
    }
}
