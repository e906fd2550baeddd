package payment.flow

import android.content.Context
import app.payment.callback.PaymentActionListener
import app.payment.callback.PaymentCompleteListener
import app.payment.callback2.PaymentFlowListener
import app.payment.response.wrapper.TransactionResponse
import app.util3.PaymentMethodSets
import app.util3.PaymentUtils
import app.util3.PaymentsSdkState
import app.paymentflow.PaymentsConfig
import commons.base.utils.helpers.CoroutineUtils
import okhttp3.FormBody
import paysdk.core.kit.handlers.resolvers.ApplicationContextResolver
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * Drives the "make payment" action.
 *
 * Builds a form-encoded [FormBody] from the [ApplicationContextResolver] parameters plus any extra
 * fields, sends it through [PaymentsSdkState], and hands the response to [PaymentCallback] or
 * [PaymentMethodCallback] (the latter when a [PaymentMethodRequest] is supplied).
 *
 * When a transaction carries a VSC token, the token is stored for the selected card.
 */
class MakePaymentHandler : PaymentFlowListener {

    /**
     * Builds the form body for the payment and posts it, reporting to [makePaymentListener].
     */
    override fun startFlow(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentCompleteListener,
        extraFields: HashMap<String, String>?
    ) {
        val applicationContext = context.applicationContext
        val formBody = buildFormBody(
            paymentMethod = ApplicationContextResolver(
                applicationContext,
                paymentRequest,
                paymentInstrument
            ).resolve() as HashMap<String, String?>,
            extraFields = extraFields
        )
        // Computed before onStart so the UPI lookup finishes before the listener is notified.
        val sessionId = resolveSessionId(paymentInstrument, context)
        // onStart fires before the request is sent, so the listener sees the start even if the
        // call fails immediately.
        makePaymentListener.onStart()
        PaymentsSdkState.globalService.makePayment(formBody, sessionId).enqueue(
            PaymentCallback(
                this,
                makePaymentListener,
                paymentInstrument,
                context,
                paymentRequest
            )
        )
    }

    /**
     * Same request as [startFlow]; the response is handled together with [paymentMethodRequest]
     * and reported to [makePaymentListener].
     */
    override fun startFlowWithMethod(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        makePaymentListener: PaymentActionListener,
        extraFields: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        val applicationContext = context.applicationContext
        val formBody = buildFormBody(
            paymentMethod = ApplicationContextResolver(
                applicationContext,
                paymentRequest,
                paymentInstrument
            ).resolve() as HashMap<String, String?>,
            extraFields = extraFields
        )
        val sessionId = resolveSessionId(paymentInstrument, context)
        // The listener is told the flow started before the request is sent.
        makePaymentListener.onStart()
        PaymentsSdkState.globalService.makePayment(formBody, sessionId).enqueue(
            PaymentMethodCallback(
                this,
                paymentInstrument,
                paymentMethodRequest,
                makePaymentListener,
                context,
                paymentRequest
            )
        )
    }

    /**
     * Returns the UPI apps info when the instrument's payment method type is listed in
     * [PaymentMethodSets.phonePeZetaMethods]; null for all other instruments.
     */
    fun resolveSessionId(
        paymentInstrument: PaymentInstrument,
        context: Context
    ): String? {
        // Only instruments whose type is in phonePeZetaMethods send UPI apps info as the session
        // id; every other type sends null.
        if (PaymentMethodSets.phonePeZetaMethods.contains(paymentInstrument.paymentMethodType)) {
            return PaymentUtils.getUpiAppsInfo(context.applicationContext)
        }
        return null
    }

    /**
     * Adds every entry of [paymentMethod], then every entry of [extraFields] if given, to a
     * [FormBody].
     */
    fun buildFormBody(
        paymentMethod: HashMap<String, String?>,
        extraFields: HashMap<String, String>?
    ): FormBody {
        val formBodyBuilder = FormBody.Builder()
        // Payment method params are added first and extra fields after, so a key present in both
        // maps appears twice in the body rather than being overwritten.
        for (entry in paymentMethod.entries) {
            PaymentsConfig.addFormFieldIfPresent(formBodyBuilder, entry.key, entry.value)
        }
        // A null extraFields map is allowed and simply adds nothing beyond the resolver params.
        if (extraFields != null) {
            for (entry in extraFields.entries) {
                PaymentsConfig.addFormFieldIfPresent(formBodyBuilder, entry.key, entry.value)
            }
        }
        return formBodyBuilder.build()
    }

    internal companion object {
        /**
         * If the transaction in [transactionResponse] carries a VSC token, tracks the event and
         * stores the token for the card behind [paymentInstrument]. No-op otherwise.
         */
        @JvmStatic
        fun saveVscRepeatToken(
            handler: MakePaymentHandler,
            transactionResponse: TransactionResponse,
            paymentInstrument: PaymentInstrument,
            applicationContext: Context
        ) {
            // A transaction without a VSC token returns here before the card cast, so non-card
            // instruments reach the cast only when a token is present.
            val vscToken = transactionResponse.transaction?.vscData?.vscToken ?: return
            // Assumes the instrument behind a tokenised transaction wraps a ZCard; any other
            // default object throws ClassCastException here.
            val zCard = paymentInstrument.defaultObject as ZCard
            CoroutineUtils.trackEvent(
                "SDKVSCRepeatTokenSet",
                zCard.cardId.toString(),
                transactionResponse.transaction?.trackId
            )
            PaymentsConfig.cardRepository.visaSingleClickHandler.notifyCardChanged(
                applicationContext,
                zCard,
                vscToken
            )
        }
    }
}
