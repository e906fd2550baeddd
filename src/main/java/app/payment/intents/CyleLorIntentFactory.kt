/*
 * Builds the native OTP intent: PaymentsActivity opened on "page_native_otp", with the bundle that
 * transactionBundle makes from the request and the transaction.
 */
package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.RequestIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** Native OTP: the payments screen's "page_native_otp" page for this transaction. */
class CyleLorIntentFactory : RequestIntentFactory {

    /**
     * Always returns an intent, and the non-null request adds the amount and order id to the
     * bundle.
     */
    override fun createRequestIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent? = paymentsPageIntent(context, "page_native_otp", transactionBundle(paymentRequest, transaction))
}
