package app.payment.intents

import android.content.Context
import android.content.Intent
import app.payment.intents2.TransactionIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.verification.data.BankVerificationIM

/**
 * Bank transfer: the payments screen's "page_bank_transfer_polling" page, which waits for the
 * transfer of this transaction to the account that its details name.
 */
class BankTransferIntentFactory : TransactionIntentFactory {

    override fun createTransactionIntent(context: Context, currentTransaction: MakePaymentTransaction): Intent? {
        val details = currentTransaction.bankTransferDetails ?: BankTransferDetails()
        val pageData = BankVerificationIM.create(currentTransaction.trackId ?: "", "", details.imageUrl ?: "", details, "")
        return paymentsPageIntent(context, "page_bank_transfer_polling", pageData)
    }
}
