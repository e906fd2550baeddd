/*
 * Declares one method that builds a nullable Intent from a payment request and a transaction,
 * taking the same inputs as the payment and retry factories.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface RequestIntentFactory {

    fun createRequestIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent?
}
