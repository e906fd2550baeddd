/*
 * Holds a feed row that pairs an optional title with a rating snippet read from JSON, together
 * with the post ids, layout config and tracking list required by PostIdentifiable and
 * LayoutConfigProvider.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.social.snippet.PostIdentifiable
import app.ui.snippet.layout.LayoutConfigProvider
import lib.common.helpers.feed.posts.utils.ListUtils

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class FeedSnippetType12Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippet: RatingSnippetItemData? = null,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, PostIdentifiable, LayoutConfigProvider {

    /**
     * Delegates post matching to ListUtils.isSamePost, passing this row and the given id.
     */
    override fun arePostsSame(id: String): Boolean {
        return ListUtils.isSamePost(this, id)
    }
}
