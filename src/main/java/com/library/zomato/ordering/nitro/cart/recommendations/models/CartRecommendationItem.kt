/*
 * Adapts a menu item into a cart recommendation row that reports analytics for its first
 * impression only.
 */
package com.library.zomato.ordering.nitro.cart.recommendations.models

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.list.item.Typed
import app.ui.rv.data.ImpressionTrackable
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData

class CartRecommendationItem(val resId: Int, menuItem: ZMenuItem, servingSizeFactor: Double,
                             val maxLineText: String, val isPickup: Boolean, currency: String) :
        MenuPageMenuItemRvData(), Typed, ImpressionTrackable {

    /**
     * Set by trackImpression so shouldTrack turns false afterwards, limiting each instance to one
     * impression event.
     */
    var isTracked = false

    companion object {
        const val O2_IMPRESSION_TRACK = "O2CartRecommendationItemImpression"
        const val O2_CLICK_TRACK = "O2CartRecommendationItemClicked"
        const val PU_IMPRESSION_TRACK = "PUCartRecommendationItemImpression"
        const val PU_CLICK_TRACK = "PUCartRecommendationItemClicked"
    }

    init {
        showRoundedPrices = false
        setCurrency(currency)
        setData(menuItem, servingSizeFactor)
    }

    /**
     * Returns the shared CartHorizontalItemList.viewType, 101 unless reassigned.
     */
    override fun getType(): Int {
        return CartHorizontalItemList.viewType
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Event name follows isPickup; the variables are resId, the item id (empty when data is null)
     * and the position, so position 3 is sent as "3".
     */
    override fun trackImpression(position: Int) {
        isTracked = true
        AnalyticsTracker.track(AnalyticsEvent.builder().apply {
            eventName = if (isPickup) PU_IMPRESSION_TRACK else O2_IMPRESSION_TRACK
            variable1 = resId.toString()
            variable2 = data?.id ?: ""
            variable3 = position.toString()
        }.build(), "")
    }

}
