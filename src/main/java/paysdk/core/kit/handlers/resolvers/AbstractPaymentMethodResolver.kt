/*
 * Picks one of nine resolution routines for a payment and returns whatever type T the subclass
 * produces. It checks the amount first, then the amount minus credits, and only then the
 * instrument's method type string, so the type is never inspected for zero-amount or
 * credit-covered payments.
 */
package paysdk.core.kit.handlers.resolvers

import app.util3.PaymentMethodSets
import framework.base.utils.helpers.CoroutineUtils

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

abstract class AbstractPaymentMethodResolver<T>(private val paymentRequest: PaymentRequest, private val paymentInstrument: PaymentInstrument) {

    abstract fun resolveWallet(): T

    abstract fun resolveCreditsCovered(): T

    abstract fun resolveCard(): T

    abstract fun resolveNetBanking(): T

    abstract fun resolveVelsaRen(): T

    abstract fun resolveUpi(): T

    abstract fun resolvePayOnDelivery(): T

    abstract fun resolveZeroAmount(): T

    abstract fun resolveOtherMethod(): T

    fun resolve(): T {
        // Zero amount and fully credit-covered payments are handled before the instrument type is considered
        if (CoroutineUtils.toFloatValue(paymentRequest.amount) == 0F) {
            return resolveZeroAmount()
        }

        // For example, an amount of 100 with credits of 30 leaves 70 and falls through to the type
        // switch, while credits of 80 on an amount of 50 give -30, which still counts as covered.
        val totalPayableAmountAfterCreditUsage = CoroutineUtils.toFloatValue(paymentRequest.amount) - CoroutineUtils.toFloatValue(paymentRequest.credits)
        if (totalPayableAmountAfterCreditUsage <= 0) {
            return resolveCreditsCovered()
        }

        val type = paymentInstrument.paymentMethodType
        return when (type) {
            "card" -> {
                resolveCard()
            }

            "netbanking", "bank_transfer" -> {
                resolveNetBanking()
            }

            "wallet" -> {
                resolveWallet()
            }

            "upi" -> {
                resolveUpi()
            }

            in PaymentMethodSets.supportedMethods -> {
                // Branch order matters: the explicit types above win over set membership, and
                // upi_collect or pay_on_delivery reach their own routines only if the set does not
                // contain them.
                resolveOtherMethod()
            }

            "upi_collect" -> {
                resolveVelsaRen()
            }

            "pay_on_delivery" -> {
                resolvePayOnDelivery()
            }

            else -> {
                // Any type that matches no branch throws rather than returning a default.
                throw RuntimeException("[CRASH] ambiguous payment method type")
            }
        }
    }
}
