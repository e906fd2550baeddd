package app.payment.intents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.payment.intents2.SuccessIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Intent apps: when the transaction names a UPI app that is installed, the payments screen's
 * "page_intent_app" page opens it with the transaction's link and payload; otherwise its
 * "page_intent_app_not_present" page reports that no app can take the payment.
 */
class AppIntentFactory : SuccessIntentFactory {

    override fun createSuccessIntent(context: Context, transaction: MakePaymentTransaction): Intent? {
        val app = transaction.intent
        val installed = app != null && app.getPackageName().isNotEmpty() && try {
            context.packageManager.getPackageInfo(app.getPackageName(), 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return if (installed) paymentsPageIntent(context, "page_intent_app", app)
        else paymentsPageIntent(context, "page_intent_app_not_present", null)
    }
}
