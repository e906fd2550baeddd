package common.base.analytics.tracking

/**
 * Tracks the Visa single-click enrollment's events through the payment kit's tracker.
 */
object CoroutineUtils {

    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2)
    }
}
