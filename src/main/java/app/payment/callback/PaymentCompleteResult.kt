/*
 * Holds a finished payment's outcome: a required PaymentCompleteStatus plus an optional message
 * and Intent, each null when omitted.
 */
package app.payment.callback

import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus

class PaymentCompleteResult {
    val status: PaymentCompleteStatus
    val message: String?
    val intent: Intent?

    constructor(status: PaymentCompleteStatus, message: String? = null, intent: Intent? = null) {
        this.status = status
        this.message = message
        this.intent = intent
    }
}
