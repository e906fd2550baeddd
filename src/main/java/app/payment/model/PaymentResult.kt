/*
 * A payment outcome: either a chosen PaymentInstrument or an Intent carrying the result.
 */
package app.payment.model

import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument

sealed class PaymentResult {
    class InstrumentSelected(val paymentInstrument: PaymentInstrument) : PaymentResult()
    class IntentResult(val intent: Intent) : PaymentResult()
}
