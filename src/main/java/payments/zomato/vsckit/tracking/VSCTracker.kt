package payments.zomato.vsckit.tracking

/**
 * Receives the Visa single-click kit's analytics events; the host app hands one to the kit.
 */
interface VSCTracker {
    fun trackEvent(
        eventName: String,
        event: String?,
        path: String?,
        vscStatus: String?,
        transactionEnabled: String?
    )
}
