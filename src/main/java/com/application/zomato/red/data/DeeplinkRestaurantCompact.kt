/*
 * Restaurant model extended with a deeplink read from JSON and a tracking data holder.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import app.promo.data.GoldPlaceholderData

class DeeplinkRestaurantCompact : RestaurantCompact() {

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null
        private set

    /**
     * TrackInfo has no Gson annotations and starts as a new GoldPlaceholderData for each instance.
     */
    val trackInfo = GoldPlaceholderData()
}
