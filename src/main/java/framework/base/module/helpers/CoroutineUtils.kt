package framework.base.module.helpers

/**
 * Sends the Visa single-click kit's events to the payment kit's tracker.
 */
object CoroutineUtils {

    fun sendTrackingEvent(
        eventName: String,
        event: String?,
        path: String?,
        vscStatus: String?,
        transactionEnabled: String?
    ) {
        common.core.payments.helpers.trackEvent(eventName, event, path, vscStatus, transactionEnabled)
    }
}
