/*
 * Contract for items carrying tracking data lists, a mutable tracked flag, and switches that
 * disable click or impression tracking.
 */
package f.b.b.a.tracking

import com.zomato.ui.lib.uitracking.TrackingData

interface TrackingHolder {
    val cleverTapTrackingDataList: List<TrackingData>?

    val appsFlyerTrackingDataList: List<TrackingData>?

    val trackingDataList: List<TrackingData>?

    var isTracked: Boolean

    fun disableClickTracking(): Boolean

    fun disableImpressionTracking(): Boolean
}
