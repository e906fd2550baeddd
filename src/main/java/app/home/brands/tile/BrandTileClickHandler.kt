/*
 * Handles a tap on a brand tile by first sending tracking, then routing the tap. It sends an ad
 * click when the brand carries ad metadata, then two analytics events and a search tracking
 * action. It then routes the tap to the owner's BrandClickListener, else to the brand deeplink,
 * else to the bottom sheet trigger. It keeps no state of its own: every value is read from the
 * BrandTileViewModel it was built with, at the moment of the tap.
 */
package app.home.brands.tile

import android.text.TextUtils
import android.view.View
import com.zomato.commons.common.CleverTapEvent
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.CleverTapTracker
import app.delayclick.DelayedClickListener
import app.location.AnalyticsTracker as CleverTapEventFactory
import app.location.CurrencyFormatter
import app.search.tracking.SearchTrackingHelper
import app.ui.SpanTextUtils

class BrandTileClickHandler(@JvmField val owner: BrandTileViewModel) : DelayedClickListener.ClickCallback {
    override fun onClick(view: View?) {
        val adsMetaDeta = owner.brandData?.data?.adsMetaDeta
        if (adsMetaDeta != null) {
            // The ad metadata is turned into a key-value map and tagged with action=click before
            // it is sent.
            val adTrackingMap = SpanTextUtils.toKeyValueMap(adsMetaDeta)
            (adTrackingMap as HashMap<String, String>)["action"] = "click"
            AnalyticsTracker.sendMapEventWithExtra("jadtracking", adTrackingMap, "")
        }
        val brandData = owner.brandData!!.data!!
        val rank = owner.position
        // Concatenating with an empty string turns the numeric chain id into text for variable1.
        val chainId = "" + brandData.chainId
        val brandName = brandData.brandName
        val deepLink = brandData.deeplink
        val location = CurrencyFormatter.getLocationName()
        val builder = AnalyticsEvent.builder()
        builder.eventName = "O2TrendingBrandsTileSelected"
        builder.variable1 = chainId
        builder.variable2 = brandName
        builder.variable3 = deepLink
        builder.variable4 = location
        builder.variable5 = ""
        AnalyticsTracker.trackEvent(builder.build(), "")

        val event: CleverTapEvent = CleverTapEventFactory.createEvent("O2_Trending_Brands_Tile_Tapped")
        event.putProperty("Section_Title", "")
        event.putProperty("Rank", rank)
        // A missing restaurant count is reported as -1 rather than left out.
        event.putProperty("Count_Of_Restaurants", brandData.numFound?.toInt() ?: -1)
        event.putProperty("Brand_ID", brandData.chainId)
        event.putProperty("Brand_Name", brandData.outletText)
        CleverTapTracker.trackEvent(event)

        SearchTrackingHelper.trackAction(
            owner.brandData?.searchTrackingData
        )
        // Only one route runs per tap. A set listener wins even when the brand has a deeplink.
        if (owner.brandClickListener != null) {
            if (owner.brandData != null) {
                owner.brandClickListener!!.onBrandClick(owner.brandData!!.data)
            } else {
                owner.brandClickListener!!.onBrandClick(null)
            }
        } else if (!TextUtils.isEmpty(
                if (owner.brandData != null) owner.brandData!!.data?.deeplink else null
            )
        ) {
            // This and the bottom sheet trigger are lateinit, so these two branches need the view
            // model built with the trigger constructor.
            owner.deeplinkTrigger
                .invoke(owner.brandData?.data?.deeplink ?: "")
        } else {
            // With no deeplink, the raw restaurant ids and chain id go to the bottom sheet.
            // Missing values fall back to "" and 0.
            owner.bottomSheetTrigger
                .invoke(
                    owner.brandData?.data?.resIds ?: "",
                    owner.brandData?.data?.chainId ?: 0
                )
        }
    }
}
