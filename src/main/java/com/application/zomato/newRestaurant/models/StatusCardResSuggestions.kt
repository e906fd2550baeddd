/*
 * Wraps a restaurant, an optional deeplink and its index as a horizontal list item. The item can
 * be tracked for impressions.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.data.Restaurant
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

import app.ui.rv.data.ImpressionTrackable

class StatusCardResSuggestions(val restaurant: Restaurant, val deeplink: String?, val index: Int) :
    HorizontalRvListItemData(7),
    ImpressionTrackable {
    /**
     * Public, so code outside this class can set it. shouldTrack returns its inverse.
     */
    var isTracked = false

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Left empty, so calling it does not change isTracked.
     */
    override fun trackImpression(position: Int) {
    }
}
