/*
 * Declares one factory method that combines a payment request and its transaction into a nullable
 * Intent; implementations decide when to return null.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentIntentFactory {

    fun createPaymentIntent(
        context: Context,
        request: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent?
}
