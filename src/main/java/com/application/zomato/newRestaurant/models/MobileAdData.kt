/*
 * Adapts an optional ad object into a restaurant card for a horizontal list by copying its fields
 * into the inherited card fields. When the card's impression is tracked, the base tracking runs
 * first and then the ad's own tracking data is reported.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.data.ZAdsObject
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData

import app.tracking2.TrackingHelper

class MobileAdData(adsObject: ZAdsObject?) : BaseHRVRestaurantData<ZAdsObject>(1) {

    init {
        // Each text field falls back to an empty string if the ad or the field is null, but rating
        // stays null. The rating colour is also empty when there is no rating.
        val headingText = adsObject?.headingText ?: ""
        rating = adsObject?.rating
        innerData = adsObject
        resName = headingText
        resImageURL = adsObject?.imageUrl ?: ""
        resLocalityVerbose = adsObject?.locality ?: ""
        highlightText = adsObject?.highlightText ?: ""
        descriptionText = adsObject?.descriptionText ?: ""
        ratingColor = adsObject?.rating?.ratingColor ?: ""
        discount = adsObject?.saltPromoText ?: ""
    }

    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        // The ad's trackingData is passed as is and may be null.
        TrackingHelper.trackJadImpression(innerData?.trackingData)
    }
}
