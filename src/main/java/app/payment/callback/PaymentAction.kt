/*
 * The actions a PaymentActionListener receives: retry, redirect with an Intent, dismiss or cancel.
 */
package app.payment.callback

import android.content.Intent
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

sealed class PaymentAction {
    class Retry(paymentRequest: RetryPaymentRequest) : PaymentAction()
    class Redirect(val intent: Intent) : PaymentAction()
    object Dismiss : PaymentAction()
    object Cancel : PaymentAction()
}
