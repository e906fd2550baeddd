package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.SuccessIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Intent apps: the transaction names no app package or link to open, so this leads to the payments
 * screen's "page_intent_app_not_present" page, which reports that no app can take the payment.
 */
class AppIntentFactory : SuccessIntentFactory {

    override fun createSuccessIntent(context: Context, transaction: MakePaymentTransaction): Intent? =
        paymentsPageIntent(context, "page_intent_app_not_present", null)
}
