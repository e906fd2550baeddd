/*
 * Declares one method that maps the current transaction and a Context to an Intent, or to null.
 */
package app.payment.intents2

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface TransactionIntentFactory {

    fun createTransactionIntent(context: Context, currentTransaction: MakePaymentTransaction): Intent?
}
