package app.payment.intents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Starts PaymentsActivity on one of its pages: "handle" names the page, "page_data" carries what
 * that page reads.
 */
internal fun paymentsPageIntent(context: Context, handle: String, pageData: Serializable?): Intent =
    Intent(context, PaymentsActivity::class.java)
        .putExtra("handle", handle)
        .putExtra("page_data", pageData)

internal fun paymentsPageIntent(context: Context, handle: String, pageData: Bundle): Intent =
    Intent(context, PaymentsActivity::class.java)
        .putExtra("handle", handle)
        .putExtra("page_data", pageData)

/** The transaction's track id and urls and the request's amount and order, as the payment screens read them. */
internal fun transactionBundle(request: PaymentRequest?, transaction: MakePaymentTransaction): Bundle =
    Bundle().apply {
        putString("track_id", transaction.trackId ?: "")
        putString("checkout_url", transaction.checkoutUrl ?: "")
        putString("response_url", transaction.responseUrl ?: "")
        if (request != null) {
            putString("amount", request.transactionAmount)
            putString("order_id", request.orderId ?: "")
            putSerializable("payment_request", request)
        }
    }
