package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.CardPaymentIntentFactory
import app.vsc.VscEnrollmentClient
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.vsckit.models.VSCInitData

/**
 * Visa single click. The single-click page needs the payment instrument, which PaymentsManager
 * hands to it directly; a transaction alone names no card, so no intent is built from one.
 */
class VisaSingleClickHelper : CardPaymentIntentFactory {

    override fun createCardIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent? = null

    /** Stores the single-click token a transaction returned as the card's enrollment data. */
    override fun notifyCardChanged(context: Context, updatedCard: ZCard, transactionId: String?) {
        if (transactionId.isNullOrBlank()) return
        VscEnrollmentClient(context.applicationContext, VSCInitData(updatedCard.cardId.toString(), updatedCard.paymentsUserId))
            .setEnrollmentData(transactionId, true)
    }
}
