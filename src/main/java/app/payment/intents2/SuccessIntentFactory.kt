/*
 * Declares one method that builds a nullable Intent from only a Context and a transaction, with no
 * payment request.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface SuccessIntentFactory {

    fun createSuccessIntent(
        context: Context,
        transaction: MakePaymentTransaction
    ): Intent?
}
