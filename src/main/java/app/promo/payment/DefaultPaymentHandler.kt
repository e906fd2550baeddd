/*
 * Connects the promo flow to the payment kit. It reads a chosen payment instrument from a returned
 * Intent. It also starts an automatic payment run built from the shared PromoCartSession.
 * startAutoPaymentFlow builds a request, initializes the manager, notifies the listener and then
 * hands off to the repository's promo handler.
 */
package app.promo.payment

import android.content.Context
import android.content.Intent
import app.payment.callback.PaymentResultListener
import app.payments.kit.PaymentKitClient
import app.paymentflow.PaymentsConfig
import app.paymentflow.PaymentsManager
import app.promo.cart.PromoCartSession
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

/**
 * Both collaborators come from the constructor, so the auto-select flag stays fixed for the
 * instance's life.
 */
class DefaultPaymentHandler(
    private val autoSelectEnabled: Boolean,
    private val paymentSdkClient: PaymentKitClient
) : PaymentHandler {

    override fun extractPaymentInstrument(data: Intent): PaymentInstrument? {
        return paymentSdkClient.getPaymentInstrument(data)
    }

    override suspend fun startAutoPaymentFlow(
        context: Context,
        paymentId: String,
        listener: PaymentResultListener
    ) {
        val session = PromoCartSession.instance
        // If the session or its payments data is missing, every request field is null instead of
        // failing here.
        val data = session?.paymentsData
        // The seventh request field is left at its default value
        val pmr = PaymentMethodRequest(
            data?.amount?.toString(),
            data?.cityId?.toString(),
            data?.phone,
            data?.subscriptionSupport,
            data?.userData,
            data?.additionalParams,
            email = data?.email,
            onlinePaymentsFlag = data?.onlinePaymentFlag?.toString()
        )
        val pbr = PromoBasedPaymentMethodRequest(paymentId, pmr)
        // The kit client is used as a PaymentsManager, so the same object both extracts
        // instruments and is initialized.
        val promoPaymentsManager: PaymentsManager = paymentSdkClient
        val instrument = PromoCartSession.instance?.paymentInstrument
        // This runs before onFlowStarted and applyPromo, so applyPromo is reached only after
        // initialization.
        promoPaymentsManager.ensureInitialized()
        listener.onFlowStarted()

        PaymentsConfig.collectRepository.promoBasedPaymentMethodHandler
            .applyPromo(
                context, pbr, listener, instrument
            )
    }

    override fun isAutoSelectEnabled(): Boolean {
        return autoSelectEnabled
    }
}
