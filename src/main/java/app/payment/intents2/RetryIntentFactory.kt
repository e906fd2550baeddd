/*
 * Declares one method that builds a nullable Intent from a Context, a payment request and a
 * transaction; nothing here fixes when null is returned.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface RetryIntentFactory {

    fun createRetryIntent(
        context: Context,
        request: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent?
}
