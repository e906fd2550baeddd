/*
 * Holds the process-wide handler graph of the payment flow: three routers, each built once from a
 * fixed list of mappers, factories or handlers, plus a helper for form bodies.
 * PaymentInstrumentParser and PaymentsManager reach their handlers through these fields. Because
 * this is a Kotlin object, the routers are created on first access and shared by all callers.
 */
package app.paymentflow

import okhttp3.FormBody

import x9.a.h.paymentinstruments.PaymentInstrumentRouter
import paysdk.core.kit.handlers.PaymentHandlerDelegate
import app.payments.intent.PaymentIntentRouter
import app.payment.zeroamount.BankTransferMapper
import app.payment.zeroamount.CardMapper
import app.payment.zeroamount.GenericPaymentHandler
import app.payment.zeroamount.NetBankingMapper
import app.payment.zeroamount.PayOnDeliveryHandler
import app.payment.zeroamount.PreferredPaymentMapper
import app.payment.zeroamount.VelsaRenHandler
import app.payment.zeroamount.UpiHandler
import app.payment.zeroamount.WalletHandler
import app.payment.zeroamount.WalletMapper
import app.payment.zeroamount.ZeroAmountPaymentHandler
import app.payment.intents.AppIntentFactory
import app.payment.intents.BankTransferIntentFactory
import app.payment.intents.CyleLorIntentFactory
import app.payment.intents.OtpVerificationIntentFactory
import app.payment.intents.PollingIntentFactory
import app.payment.intents.RedirectionIntentFactory
import app.payment.intents.VisaSingleClickHelper
import payment.flow.DefaultPaymentFetcher as DefaultPaymentMethodHandler
import payment.flow.PaymentCreator as EligibilityForPaymentHandler
import payment.flow.MakePaymentHandler
import payment.flow.PaymentJsonBuilder as PaymentInformationHandler
import payment.flow.PromoPaymentHandler

object PaymentsConfig {

    /**
     * Arguments are positional, so reordering them would put a different handler into each
     * constructor slot.
     */
    val paymentMethods: PaymentInstrumentRouter = PaymentInstrumentRouter(
        CardMapper(),
        NetBankingMapper(),
        BankTransferMapper(),
        WalletHandler(),
        UpiHandler(),
        VelsaRenHandler(),
        GenericPaymentHandler(),
        WalletMapper(),
        PreferredPaymentMapper(),
        ZeroAmountPaymentHandler(),
        PayOnDeliveryHandler()
    )

    val cardRepository: PaymentIntentRouter = PaymentIntentRouter(
        CyleLorIntentFactory(),
        RedirectionIntentFactory(),
        PollingIntentFactory(),
        OtpVerificationIntentFactory(),
        BankTransferIntentFactory(),
        AppIntentFactory(),
        VisaSingleClickHelper()
    )

    /**
     * Several of these classes are imported under aliases, so the names here differ from their
     * declared class names.
     */
    val collectRepository: PaymentHandlerDelegate = PaymentHandlerDelegate(
        DefaultPaymentMethodHandler(),
        MakePaymentHandler(),
        PaymentInformationHandler(),
        EligibilityForPaymentHandler(),
        PromoPaymentHandler()
    )

    @JvmStatic
    fun addFormFieldIfPresent(
        builder: FormBody.Builder,
        key: String?,
        value: String?
    ) {
        // A null or blank key or value skips the field; for example, key "city" with value "  "
        // adds nothing. @JvmStatic lets Java callers use this as a static method.
        if (key != null && !key.isBlank() && value != null && !value.isBlank()) {
            builder.add(key, value)
        }
    }
}
