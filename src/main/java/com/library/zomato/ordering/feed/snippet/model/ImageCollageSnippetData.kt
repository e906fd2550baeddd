package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.social.snippet.PostIdentifiable
import app.ui.snippet.layout.LayoutConfigProvider

/**
 * A post's photos as a collage (feed snippet type 7): one or two photos in a row, or three tiles
 * with a "+n" count over the last when there are more. Only the photos come from JSON; the id,
 * layout and tracking fields are filled in code, as in the other feed snippets.
 */
data class ImageCollageSnippetData(
    @Expose @SerializedName("photos") val photos: List<ZPhotoDetails.Container>? = null,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null,
) : UniversalRvData, PostIdentifiable, LayoutConfigProvider
