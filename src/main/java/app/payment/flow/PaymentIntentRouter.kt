package app.payment.flow

import android.content.Context
import android.content.Intent
import app.payment.response.wrapper.TransactionResponse
import app.paymentflow.PaymentsConfig
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/**
 * For a payment the server left pending: picks the screen that carries it on from the
 * transaction's flow type, through the intent factories of PaymentsConfig. A flow type with no
 * screen of its own (or none at all) polls the transaction's status.
 */
class PaymentIntentRouter(
    private val context: Context,
    private val response: TransactionResponse,
    private val request: PaymentRequest
) {

    fun createIntent(): Intent {
        val transaction = response.transaction ?: MakePaymentTransaction()
        val factories = PaymentsConfig.cardRepository
        val intent = when (transaction.flowType) {
            "native_otp" -> factories.createRequestIntent(context, request, transaction)
            "redirection" -> factories.createRetryIntent(context, request, transaction)
            "otp_verification" -> factories.createPaymentIntent(context, request, transaction)
            "bank_transfer_polling" -> factories.createTransactionIntent(context, transaction)
            "intent_app" -> factories.createSuccessIntent(context, transaction)
            "visa_single_click" -> factories.createCardIntent(context, request, transaction)
            else -> null
        }
        return intent ?: factories.createFailureIntent(context, transaction)!!
    }
}
