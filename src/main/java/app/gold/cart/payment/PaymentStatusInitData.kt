package app.gold.cart.payment

/**
 * When the gold cart's current payment status check began (getPaymentStatus stamps it). [source]
 * is the time the check has taken so far, in milliseconds, which every tracked payment status
 * sends as its time taken; 0 before any check.
 */
class PaymentStatusInitData {
    var startedAt: Long = 0L

    val source: Int
        get() = if (startedAt == 0L) 0 else (System.currentTimeMillis() - startedAt).toInt()
}
