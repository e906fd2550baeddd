package app.home.pro.screens.membership.refund

import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder

/**
 * Tap tracking of the membership refund page.
 */
object RefundTracker {

    /** Sends the tap events that the holder carries; a null holder sends nothing. */
    fun trackTap(trackData: TrackingHolder?) {
        trackData?.let { TrackingDispatcher.trackEvents(it, "tap") }
    }
}
