package shared.base.android.utils

/**
 * Tracks the wallet linking screen's events through the payment kit's tracker.
 */
object CoroutineUtils {

    @JvmStatic
    fun logEvent(eventName: String) {
        common.core.payments.helpers.trackEvent(eventName)
    }

    @JvmStatic
    fun logEventWithValue(eventName: String, value: String?) {
        common.core.payments.helpers.trackEvent(eventName, value)
    }
}
