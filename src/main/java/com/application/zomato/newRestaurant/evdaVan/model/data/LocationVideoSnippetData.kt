/*
 * Represents one video in a location video list, read from JSON as media, an editorial review and
 * a compact restaurant. It extends a restaurant list base given 1014 and implements VideoItemData.
 * It reports screen type 1, the restaurant id as resource id, its list index and the media URL,
 * each as a string.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

import app.video.info.VideoItemData
import app.util2.CommonHelpers
import app.util.ListUtils

import java.io.Serializable

class LocationVideoSnippetData :
    BaseHRVRestaurantData<LocationVideoSnippetData>(1014),
    Serializable,
    VideoItemData {

    @Expose
    @SerializedName("media")
    var videoData: NetworkVideoData? = null

    @Expose
    @SerializedName("editorial_review")
    var evdaVan: EvdaVan? = null

    @Expose
    @SerializedName("restaurant")
    var restaurant: RestaurantCompact? = null

    /**
     * Stays -1 until the caller sets the position, and getVideoItemIndex reports it as it stands.
     */
    var itemIndex: Int = -1

    override fun getVideoResID(): String {
        return CommonHelpers
            .newBuilderWithString("")
            .append(restaurant?.id)
            .toString()
    }

    override fun getVideoItemIndex(): String {
        return CommonHelpers
            .newBuilderWithString("")
            .append(itemIndex)
            .toString()
    }

    override fun getVideoUrl(): String {
        return videoData?.url ?: ""
    }

    /**
     * Runs the base impression tracking first, then records a video impression for this item
     * through ListUtils.
     */
    override fun trackImpression(pageType: Int) {
        super.trackImpression(pageType)
        trackVideoImpression()
    }

    fun trackVideoImpression() {
        ListUtils.trackVideoImpression(this)
    }

    override fun getVideoScreenType(): Int {
        return 1
    }
}
