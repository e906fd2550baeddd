/*
 * Maps a ZCollectionItem's restaurant onto the horizontal card fields and sends collection
 * tracking events for impressions and clicks. The constructor fills the display fields from the
 * restaurant in innerData and falls back to empty strings. It also keeps cardIndex, itemIndex and
 * cardId for the events. The ad impression is tracked on every impression, while the collection
 * events fire only when cardIndex is not -1.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.application.zomato.data.ZCollectionItem
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import restaurant.ui.SubtitleBuilder
import app.tracking2.TrackingHelper

/**
 * Data class responsible for rendering ZCollectionItems.
 *
 * @param zcollectionItem
 * the collection item to show
 * @param cardIndex
 * index of the card; -1 turns off collection tracking
 * @param itemIndex
 * index of the item inside the card
 */
class HomeRestaurantHRVData : BaseHRVRestaurantData<ZCollectionItem> {

    /**
     * -1 is the value that turns off the collection events in both trackImpression and trackClick.
     */
    var cardIndex = -1
    var itemIndex = -1

    var cardId = ""

    constructor(zcollectionItem: ZCollectionItem?, cardIndex : Int, itemIndex : Int, cardId : String) : super(
        2
    ) {
        innerData = zcollectionItem

        val data = innerData
        val restaurant = data?.restaurant
        rating = restaurant?.userRating
        resName = restaurant?.name ?: ""
        resImageURL = restaurant?.thumbimage ?: ""
        // Prefers the verbose locality, then the plain locality, then an empty string.
        resLocalityVerbose = restaurant?.localityVerbose ?: restaurant?.locality ?: ""

        descriptionText = SubtitleBuilder.buildSubtitle(restaurant?.cuisines, restaurant?.establishmentTypes)
        highlightText = restaurant?.adBannerText ?: ""

        ratingColor = restaurant?.userRating?.ratingColor ?: ""

        this.cardIndex = cardIndex

        this.itemIndex = itemIndex
        this.cardId = cardId
    }

    override fun trackImpression(viewNum: Int) {
        super.trackImpression(viewNum)
        TrackingHelper.trackJadImpression(innerData?.adsMetaData)
        if (cardIndex != -1) {
            // A missing restaurant id is sent as 0.
            TrackingHelper.sendIdEvent("collection_expanded_impression_homepage", cardId, innerData?.restaurant?.id ?: 0, itemIndex, cardIndex)
        }
    }

    fun trackClick() {
        if (cardIndex != -1) {
            TrackingHelper.sendIdEvent("collection_expanded_click_homepage", cardId, innerData?.restaurant?.id ?: 0, itemIndex, cardIndex)
        }
    }
}
