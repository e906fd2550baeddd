/*
 * Gson model for one card, which is also a list item that reports its impression. shouldTrack is
 * true only when tracking data exists, shouldTrackData is true and isTracked is false.
 * trackImpression dispatches the tracking variables and then sets isTracked, so shouldTrack
 * returns false afterward.
 */
package com.library.zomato.ordering.crystal.network.data

import app.ui.rv.data.ImpressionTrackable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import crystal.tracking.CrystalAnalytics

data class Card(
        @Expose @SerializedName("body") val body: String? = null,
        @Expose @SerializedName("button_text") val buttonText: String? = null,
        @Expose @SerializedName("deeplink") val deeplink: String? = null,
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("image") val image: String? = null,
        @Expose @SerializedName("success_body") val successBody: String? = null,
        @Expose @SerializedName("success_title") val successTitle: String? = null,
        @Expose @SerializedName("term_text") val termText: String? = null,
        @Expose @SerializedName("terms_deeplink") val termsDeeplink: String? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("type") val type: String? = null
) : UniversalRvData, app.ui.rv.data.ImpressionTrackable {
    /**
     * These two fields have no Gson annotations and are set outside the JSON.
     */
    var isPickup: Boolean? = false
    var baseTrackingData: BaseTrackingData? = null

    override fun shouldTrack(): Boolean {
        // The elvis operator binds tighter than &&, so this reads as (shouldTrackData ?: false) &&
        // isTracked == false.
        return  baseTrackingData?.shouldTrackData ?: false && baseTrackingData?.isTracked == false
    }

    override fun trackImpression(position: Int) {
        baseTrackingData?.apply {
            CrystalAnalytics.dispatch(
                    jumboEventName, var1, var2, var3, var4)
            // trackImpression does not check shouldTrack itself, so each call dispatches again.
            isTracked = true
        }
    }
}
