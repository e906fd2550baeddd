/*
 * Holds one feature grid item for a recycler list and reports its impression through
 * CrystalAnalytics. shouldTrack and trackImpression share the isTracked flag on baseTrackingData.
 */
package com.library.zomato.ordering.restaurant.data

import app.ui.rv.data.ImpressionTrackable
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import crystal.tracking.CrystalAnalytics

data class RestaurantCoreFeatureItemData(
        val title: String?,
        val subtitle: String?,
        val imageUri: ImageData?,
        val type: String?,
        val baseTrackingData: BaseTrackingData? = null,
        val shouldAddBackground: Boolean? = true,
        val deeplink: String?) : UniversalRvData, ImpressionTrackable {
    override fun shouldTrack(): Boolean {
        // This is true only when tracking data exists, asks to be tracked, and isTracked is still
        // false; with no baseTrackingData it is false.
        return if (baseTrackingData?.shouldTrackData == true) {
            baseTrackingData.isTracked.not()
        } else {
            false
        }
    }

    override fun trackImpression(position: Int) {
        baseTrackingData?.let {
            CrystalAnalytics.dispatch(it.jumboEventName, it.var1, it.var2, it.var3, it.var4, it.var5)
            // Setting the flag after dispatch makes later shouldTrack calls return false.
            it.isTracked = true
        }
    }
}
