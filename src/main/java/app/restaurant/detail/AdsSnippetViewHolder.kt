/*
 * Binds an ads snippet row: a detail click hands the ad's inner data to the listener, and a
 * primary click only sends a tracking event. The listener is the constructor's interaction object
 * when it implements AdsSnippetListener, and null otherwise.
 */
package app.restaurant.detail

import app.list.item.LegacyItem
import app.tracking2.TrackingHelper
import app.ui.listing.BaseHrvRestaurantViewModel
import com.application.zomato.data.ZAdsObject

class AdsSnippetViewHolder(
      interaction: LegacyItem
): BaseHrvRestaurantViewModel<ZAdsObject>() {

    var listener: AdsSnippetListener? = (interaction as? AdsSnippetListener)

    interface AdsSnippetListener {
        fun onAdsDataReady(adsObject: ZAdsObject?)
    }

    override fun onDetailClick() {
        listener?.onAdsDataReady(data?.innerData)
    }

    override fun onPrimaryClick() {
        TrackingHelper.trackJadClick(data?.innerData?.trackingData)
    }

}
