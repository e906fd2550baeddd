/*
 * Declares one method that maps a Context and a transaction to an Intent, which may be null.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface FailureIntentFactory {

    fun createFailureIntent(context: Context, transaction: MakePaymentTransaction): Intent?
}
