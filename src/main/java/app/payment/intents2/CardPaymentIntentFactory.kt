/*
 * Declares a contract for building a card payment Intent and reporting a changed card.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface CardPaymentIntentFactory {

    /**
     * The nullable return lets an implementation yield no Intent.
     */
    fun createCardIntent(context: Context, paymentRequest: PaymentRequest, makePaymentTransaction: MakePaymentTransaction): Intent?

    fun notifyCardChanged(context: Context, updatedCard: ZCard, transactionId: String?)
}
