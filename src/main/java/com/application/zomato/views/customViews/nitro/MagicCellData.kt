/*
 * Wraps a MagicCell as a restaurant-page list item of view type 128 that reports its first
 * impression. The tracked flag lives on the wrapped MagicCell, so once trackImpression runs,
 * shouldTrack returns false for every wrapper of that cell.
 */
package com.application.zomato.views.customViews.nitro

import app.ui.rv.data.ImpressionTrackable
import app.tracking2.TrackingHelper
import app.analytics2.AnalyticsEvent
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class MagicCellData(val magicCell: MagicCell, var restaurantId: Int) : CustomRestaurantData, ImpressionTrackable {
    var isTracked = false
    override fun getType(): Int {
        return 128
    }

    override fun shouldTrack(): Boolean {
        return !magicCell.isTracked
    }

    override fun trackImpression(position: Int) {
        magicCell.isTracked = true
        AnalyticsEvent.builder().apply {
            eventName = "RestaurantPageScrollTracking"
            // restaurantId is sent as a string, and any null text field on the cell is sent as an
            // empty string.
            variable1 = "" + restaurantId
            variable2 = "MagicCellShown"
            variable3 = magicCell.title ?: ""
            variable4 = magicCell.subtitle ?: ""
            variable5 = magicCell.deeplinkUrl ?: ""
            variable6 = magicCell.tagTitle ?: ""
            send()
        }
        TrackingHelper.trackJadImpression(magicCell.adsMetaDeta)
    }
}
