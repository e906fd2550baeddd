/*
 * Adapts the VSCTracker interface to the app's tracking pipeline as a stateless singleton.
 */
package payments.zomato.paymentkit.visasingleclick

import framework.base.module.helpers.CoroutineUtils
import payments.zomato.vsckit.tracking.VSCTracker

object VSCTrackingHelper : VSCTracker {
    override fun trackEvent(
        eventName: String,
        event: String?,
        path: String?,
        vscStatus: String?,
        transactionEnabled: String?
    ) {
        // Passes all five arguments through unchanged, nulls included.
        CoroutineUtils.sendTrackingEvent(eventName, event, path, vscStatus, transactionEnabled);
    }
}
