package common.core.payments.helpers

import app.util3.PaymentsSdkState

/**
 * Tracks a payment kit event through the tracker that the host app handed to the kit; with no
 * tracker set, nothing is tracked.
 */
fun trackEvent(
    eventName: String,
    var1: String? = null,
    var2: String? = null,
    var3: String? = null,
    var4: String? = null,
    var5: String? = null,
    var6: String? = null
) {
    PaymentsSdkState.paymentsTracker?.trackingMethod?.invoke(eventName, var1, var2, var3, var4, var5, var6)
}
