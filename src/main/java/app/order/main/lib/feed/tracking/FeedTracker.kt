package app.order.main.lib.feed.tracking

import app.feed.tracking.sendDismissTracking
import app.feed.tracking.sendShowRestaurantTracking
import app.feed.tracking.sendTracking
import com.zomato.ui.lib.uitracking.TrackingData

/**
 * Click and dismiss tracking of the feed snippets: each call sends the snippet's tracking data
 * with the given extra params merged into its common payload.
 */
object FeedTracker {

    fun trackEvent(trackingDataList: List<TrackingData>?, params: Map<String, String>) {
        sendTracking(trackingDataList, HashMap<String, Any>(params))
    }

    /** A tap on a restaurant item of the feed. */
    fun trackItemClick(trackingDataList: List<TrackingData>?) {
        sendShowRestaurantTracking(trackingDataList)
    }

    /** The welcome banner was dismissed. */
    fun trackBannerDismiss() {
        sendDismissTracking()
    }
}
