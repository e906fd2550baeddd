package lib.base.metrics.helpers

/**
 * Tracks the saved payment methods' menu actions through the payment kit's tracker.
 */
object PaymentsSDKEventTracker {

    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2)
    }
}
