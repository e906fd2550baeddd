/*
 * Models one collection card that Gson parses from search event results and shows as an item in a
 * horizontal list. The card reports its view type, spacing and deeplink to the list. It records
 * its impression only once: the list checks shouldTrack, then calls trackImpression, which sends
 * the ads metadata and an analytics event and sets isTracked.
 */
package com.application.zomato.search.events.model

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.zdatakit.restaurantModals.KeyValue
import app.analytics2.AnalyticsEvent
import app.feed.items.DeeplinkSource
import app.tracking2.TrackingHelper
import app.utils.ResourceHelper
import app.ui.rv.data.ImpressionTrackable
import app.ui.listing.SpacingProvider

class EventCtl(
    @Expose @SerializedName("ctl_id") val ctlId: Int?,
    @Expose @SerializedName("name") val ctlName: String?,
    @Expose @SerializedName("img_url") override val imageUrl: String? = "",
    @Expose @SerializedName("deeplink") override val deeplink: String? = "",
    @Expose @SerializedName("ads_meta_data") val adsMetaDeta: ArrayList<KeyValue>? = null,
) : HorizontalRvListItemData(ITEM_TYPE), DeeplinkSource, ImpressionTrackable, SpacingProvider {

    companion object {
        private const val ITEM_TYPE = 10
    }

    /**
     * Bottom spacing reuses the top value, so the card gets the same dimen_32 offset above and
     * below it.
     */
    override fun getBottomSpacing(): Int = getTopSpacing()

    override fun getLeftSpacing(): Int = -2147483647

    override fun getRightSpacing(): Int = -2147483647

    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_32)

    override fun getType(): Int = ITEM_TYPE

    /**
     * This flag is held only in memory, so every newly parsed instance starts untracked.
     */
    var isTracked: Boolean = false

    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(position: Int) {
        TrackingHelper.trackJadImpression(adsMetaDeta)
        AnalyticsEvent.builder().apply {
            eventName = "collection_impression"
            // A null id or name is sent as an empty string; for example, ctlId 12 with a null name
            // sends "12" and "".
            variable1 = ctlId?.toString() ?: ""
            variable2 = ctlName ?: ""
            send()
        }
        isTracked = true
    }

}
