/*
 * Records an analytics event each time the filter search field gains focus. Losing focus records
 * nothing.
 */
package app.filter.search

import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.location.core.LocationController

class SearchFocusListener(private val fragment: FilterV14Fragment) : 
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Missing tracking data or a missing place leaves the matching variables null.
            val filterTrackingData = this.fragment.filterHost?.getFilterTrackingData()
            val builder = AnalyticsEvent.builder()
            builder.eventName = "FilterModalSearchTapped"
            builder.variable1 = filterTrackingData?.getTabSubTabID()
            // The place is read twice, once for the ID and once for the type.
            val companion = LocationController.Companion
            builder.variable4 = companion.getPlace()?.placeId
            builder.variable5 = companion.getPlace()?.placeType
            AnalyticsTracker.trackEvent(builder.build(), "")
        }
    }
}
