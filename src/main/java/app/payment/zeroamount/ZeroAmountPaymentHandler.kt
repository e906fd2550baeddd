/*
 * Routes a zero-amount payment by the instrument's paymentMethodType string to the matching param
 * builder on PaymentsConfig.paymentMethods. Before each call it casts defaultObject to the type
 * that builder expects, and it approves the launch without inspecting anything. Callers must keep
 * defaultObject consistent with the type string, because a mismatch fails the cast with
 * ClassCastException.
 */
package app.payment.zeroamount

import android.content.Context
import app.payment.providers.PaymentInstrumentProvider
import app.paymentflow.PaymentLaunchData
import app.paymentflow.PaymentsConfig
import app.util3.PaymentMethodSets
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Builds request params for payments whose amount is zero; every instrument is accepted as-is.
 */
class ZeroAmountPaymentHandler : PaymentInstrumentProvider {

    /**
     * Card is the only branch that passes the Context. The bank and subtype branches pass the
     * whole instrument instead of its defaultObject. An unmatched type throws RuntimeException, so
     * a new method type needs its own branch here before it can reach this flow.
     */
    override fun buildInstrumentParams(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
    ): HashMap<String, String> {
        // Branches are tried from top to bottom. A type found in
        // PaymentMethodSets.supportedMethods that is also "upi_collect" or "pay_on_delivery" goes
        // to buildSubtypeParams, so moving the set check changes where those types are routed.
        return when (paymentInstrument.paymentMethodType) {
            "upi" ->
                PaymentsConfig.paymentMethods.buildUpiParams(paymentRequest, paymentInstrument.defaultObject as ZUpi)
            "wallet" ->
                PaymentsConfig.paymentMethods.buildWalletParams(paymentRequest, paymentInstrument.defaultObject as ZWallet)
            "card" ->
                PaymentsConfig.paymentMethods.buildCardParams(context, paymentRequest, paymentInstrument.defaultObject as ZCard)
            "netbanking", "bank_transfer" ->
                PaymentsConfig.paymentMethods.buildBankParams(paymentRequest, paymentInstrument)
            in PaymentMethodSets.supportedMethods ->
                PaymentsConfig.paymentMethods.buildSubtypeParams(paymentRequest, paymentInstrument)
            "upi_collect" ->
                PaymentsConfig.paymentMethods.buildVelsaRenParams(paymentRequest, paymentInstrument.defaultObject as ZUPICollect)
            "pay_on_delivery" ->
                PaymentsConfig.paymentMethods.buildPayOnDeliveryParams(
                    paymentRequest, paymentInstrument.defaultObject as ZPayOnDelivery,
                )
            else ->
                throw RuntimeException("[CRASH] ambiguous payment method type in zero amount flow")
        }
    }

    /**
     * All three arguments are ignored, so this check never blocks a zero-amount launch; only
     * buildInstrumentParams can still fail, on an unknown type or a bad cast.
     */
    override fun validateInstrument(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest,
    ): PaymentLaunchData = PaymentLaunchData(true)
}
