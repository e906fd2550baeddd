package common.base.analytics.tracking

/**
 * Tracks the Visa single-click enrollment's events through the payment kit's tracker.
 */
object CoroutineUtils {

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null) {
        common.core.payments.helpers.trackEvent(eventName, var1, var2)
    }

    @JvmStatic
    fun trackEventWithValues(eventName: String, var1: String?, var2: String?) = trackEvent(eventName, var1, var2)

    @JvmStatic
    fun trackEventWithMessage(eventName: String, message: String?) = trackEvent(eventName, message)
}
