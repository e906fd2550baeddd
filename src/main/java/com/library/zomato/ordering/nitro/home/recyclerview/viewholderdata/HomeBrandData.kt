/*
 * Recycler item for a trending brand tile that stores first and last position flags and sends
 * impression analytics.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.location.core.LocationController
import app.search.tracking.SearchTrackingHelper
import app.list.data.edge.EdgeItemMarker
import app.ui.SpanTextUtils
import app.ui.rv.data.ImpressionTrackable
import com.library.zomato.ordering.nitro.home.api.data.Brand
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

class HomeBrandData(brand: Brand?) : HorizontalRvListItemData(5), EdgeItemMarker, ImpressionTrackable {
    var data: Brand? = brand
    var isTracked = false
    var searchTrackingData : SearchTrackingData? = null

    /**
     * Written through setFirstItemData and setLastItemData, and read back through isFirstDataItem
     * and isLastDataItem.
     */
    var firstDataItem: Boolean = false
    var lastDataItem: Boolean = false

    val isFirstDataItem: Boolean
        get() = firstDataItem

    val isLastDataItem: Boolean
        get() = lastDataItem

    override fun setFirstItemData(isFirstDataItem: Boolean) {
        this.firstDataItem = isFirstDataItem
    }

    override fun setLastItemData(isLastDataItem: Boolean) {
        this.lastDataItem = isLastDataItem
    }

    override fun shouldTrack(): Boolean = !isTracked

    /**
     * Sends the search tracking impression first, then any ad event, then the tile event.
     */
    override fun trackImpression(position: Int) {
        SearchTrackingHelper.trackImpression(searchTrackingData)
        // When ad metadata exists, it becomes a key-value map tagged with action "impression" and
        // is sent as a jadtracking event; the cast throws ClassCastException unless the map is a
        // HashMap.
        data?.adsMetaDeta?.let {
            val eventData = SpanTextUtils.toKeyValueMap(it)
            (eventData as HashMap<String, String>)["action"] = "impression"
            AnalyticsTracker.sendMapEventWithExtra("jadtracking", eventData, "")
        }

        // Concatenation turns a null brand or chainId into the text "null", not an empty string.
        val brandId  = "" + data?.chainId
        val brandName = data?.brandName
        val brandDeeplink = data?.deeplinkUrl
        val address = LocationController.currentPlace?.placeId
        val position = position.toString()

        AnalyticsTracker.track(AnalyticsEvent.builder().apply {
            eventName = "O2TrendingBrandsTileImpression"
            variable1 = brandId
            variable2 = brandName
            variable3 = brandDeeplink
            variable4 = address
            variable5 = position
        }.build(), "")
        // Set only after every event is sent, so an exception above leaves the tile eligible for
        // tracking again.
        isTracked = true
    }
}
