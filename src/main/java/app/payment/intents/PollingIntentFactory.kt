package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.FailureIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.verification.data.InitModel

/**
 * Direct polling: the payments screen's "page_direct_polling" page, which polls the transaction's
 * status by its track id, with the transaction's polling texts and timer.
 */
class PollingIntentFactory : FailureIntentFactory {

    override fun createFailureIntent(context: Context, transaction: MakePaymentTransaction): Intent? {
        val pageData = transactionBundle(null, transaction).apply {
            putSerializable("init_model", InitModel(transaction.trackId ?: "", ""))
            putSerializable("polling_data", transaction.pollingData)
        }
        return paymentsPageIntent(context, "page_direct_polling", pageData)
    }
}
