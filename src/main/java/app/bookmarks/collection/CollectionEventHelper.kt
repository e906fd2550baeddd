package app.bookmarks.collection

import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder

class CollectionEventHelper {
    companion object {
        /**
         * Data that is not a TrackingHolder is ignored, and nothing is tracked while no bridge is
         * set.
         */
        fun handleEvent(data: Any?) {
            (data as? TrackingHolder)?.let { trackingData ->
                AppBridgeHolder.bridge?.trackingHandler?.trackEvents(trackingData.trackingDataList)
            }
        }
    }
}
