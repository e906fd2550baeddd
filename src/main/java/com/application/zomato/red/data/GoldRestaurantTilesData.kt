/*
 * Wraps a deeplink restaurant as a horizontal restaurant tile, copying its fields into the base
 * tile properties once at construction. A tap sends a CleverTap event with the restaurant id and
 * position, and an impression also reports the restaurant's ads metadata.
 */
package com.application.zomato.red.data

import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import app.location.AnalyticsTracker as CleverTapEventFactory
import app.analytics5.CleverTapTracker
import app.tracking2.TrackingHelper

/**
 * The argument 9 goes to BaseHRVRestaurantData unchanged; pos is kept only for the tap event.
 */
class GoldRestaurantTilesData(deeplinkRestaurant: DeeplinkRestaurantCompact?, val pos: Int) : BaseHRVRestaurantData<DeeplinkRestaurantCompact?>(9) {

    init {
        // With a null restaurant, rating and innerData stay null and each text field becomes an
        // empty string.
        rating = deeplinkRestaurant?.userRating
        innerData = deeplinkRestaurant
        resName = deeplinkRestaurant?.name ?: ""
        resImageURL = deeplinkRestaurant?.thumbimage ?: ""
        resLocalityVerbose = deeplinkRestaurant?.locality ?: ""
        highlightText = ""
        descriptionText = deeplinkRestaurant?.cuisines ?: ""
        ratingColor = deeplinkRestaurant?.ratingColor ?: ""
    }

    fun trackClick() {
        val innerData = innerData
        // A missing restaurant or id is sent as -1.
        val resId = innerData?.id ?: -1
        val pos = this.pos

        val cleverTap = CleverTapTracker

        val cleverTapEvent =
                CleverTapEventFactory.createEvent("Gold_Plan_Page_Res_Grid_Tapped").apply {
                    putProperty("Restaurant_ID", resId)
                    putProperty("Position", pos)
                }

        cleverTap.trackEvent(cleverTapEvent)
    }

    override fun trackImpression(dataPosition: Int) {
        super.trackImpression(dataPosition)
        // Runs after the base impression tracking and passes the ads metadata, which is null when
        // there is no restaurant.
        TrackingHelper.trackJadImpression(innerData?.adsMetaDeta)
    }
}
