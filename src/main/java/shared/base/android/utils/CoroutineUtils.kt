package shared.base.android.utils

/**
 * Tracks the wallet linking screen's events through the payment kit's tracker.
 */
object CoroutineUtils {

    @JvmStatic
    fun logEvent(eventName: String) {
        common.core.payments.helpers.trackEvent(eventName)
    }

    /** An event with two values, such as a failed call's path and error. */
    @JvmStatic
    fun logEvent(eventName: String, value1: String?, value2: String?) {
        common.core.payments.helpers.trackEvent(eventName, value1, value2)
    }

    @JvmStatic
    fun logEventWithValue(eventName: String, value: String?) {
        common.core.payments.helpers.trackEvent(eventName, value)
    }
}
