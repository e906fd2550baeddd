/*
 * Builds the redirection intent: PaymentsActivity opened on "page_redirection" with the
 * transaction bundle. In that bundle, a missing checkout_url or response_url becomes an empty
 * string.
 */
package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.RetryIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** Redirection: the payments screen's web view page ("page_redirection") for this transaction. */
class RedirectionIntentFactory : RetryIntentFactory {

    /**
     * Always yields an intent, and the non-null request adds the amount, order id and request to
     * the bundle.
     */
    override fun createRetryIntent(
        context: Context,
        request: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent? = paymentsPageIntent(context, "page_redirection", transactionBundle(request, transaction))
}
